/*
 * Makes a RecyclerView move one full page, its own width or height, at a time.
 * attachToRecyclerView installs three listeners that share offset state: onScrolled adds up the
 * total scroll, a touch-down records where the gesture began, and when scrolling goes idle the
 * scroll listener turns the distance moved into a synthetic fling. The fling listener keeps the
 * start page or picks the next or previous one by the velocity's sign, animates the list there
 * with scrollBy, and when the animation ends reports the resulting page to the
 * OnPageChangeListener. Real flings reach the same fling listener and are consumed.
 */
package com.torvalor.szhy.ui.widget.horizontalrecycle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

public class PagingScrollHelper {

    /**
     * Null until attachToRecyclerView runs; updateOrientation and the page helpers use it without
     * a null check, so attach must come first.
     */
    RecyclerView recyclerView = null;

    private MyOnScrollListener scrollListener = new MyOnScrollListener();//滑动监听器
    private MyOnFlingListener flingListener = new MyOnFlingListener();//猛甩监听器

    private int totalScrollY = 0;//recyclerView的Y轴偏移量
    private int totalScrollX = 0;//recyclerView的X轴偏移量

    int startScrollY = 0;//记录recyclerView开始滑动的y偏移量
    int startScrollX = 0;//记录recyclerView开始滑动的x偏移量

    Orientation orientation = Orientation.HORIZONTAL;//方向，默认为水平方向
    /**
     * Created on the first snap and reused afterwards with new start and end values.
     */
    ValueAnimator animator = null;//滚动动画

    OnPageChangeListener pageListener;    //页面切换监听器

    private TouchStartListener touchListener = new TouchStartListener();  //触摸监听器


    public void attachToRecyclerView(RecyclerView recycleView) {
        if (recycleView == null) {
            throw new IllegalArgumentException("recycleView must be not null");
        }
        this.recyclerView = recycleView;
        recycleView.setOnFlingListener(flingListener);  //设置自定义的flingListener
        recycleView.setOnScrollListener(scrollListener);   //设置自定义的滚动监听器
        recycleView.setOnTouchListener(touchListener);    //设置触摸监听器

        updateOrientation();    //更新方向参数
    }

    /**
     * 更新RecyclerView布局方向
     */
    public void updateOrientation() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Vertical is tested first, so a layout manager that scrolls both ways is paged
            // vertically.
            if (layoutManager.canScrollVertically()) {
                orientation = Orientation.VERTICAL;
            } else if (layoutManager.canScrollHorizontally()) {
                orientation = Orientation.HORIZONTAL;
            } else {
                orientation = Orientation.NULL;
            }

            // Stops any snap in progress, since its update listener reads orientation on every
            // frame.
            if (animator != null) {
                animator.cancel();
            }

            // All offsets restart at zero, so later pages are counted from the list's position at
            // this call.
            startScrollX = 0;
            startScrollY = 0;
            totalScrollX = 0;
            totalScrollY = 0;
        }
    }

    /**
     * 获取当前滑到第几页
     */
    private int getCurrentPage() {
        int currentPage;
        if (orientation == Orientation.VERTICAL) {
            // Truncating division: height 1080 and offset 1620 give page 1. A zero size before
            // layout throws ArithmeticException.
            currentPage = totalScrollY / recyclerView.getHeight();
        } else {
            currentPage = totalScrollX / recyclerView.getWidth();
        }
        return currentPage;
    }

    /**
     * 获取滑动开始时，是第几页
     */
    private int getStartPage() {
        int startPage;
        if (orientation == Orientation.VERTICAL) {
            startPage = startScrollY / recyclerView.getHeight();
        } else {
            startPage = startScrollX / recyclerView.getWidth();
        }
        return startPage;
    }

    /**
     * 设置页面切换监听器
     */
    public void setPageListener(OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * recyclerView 坐标轴类型
     */
    enum Orientation {
        HORIZONTAL, VERTICAL, NULL
    }

    /**
     * 监听RecyclerView滑动事件
     */
    public class MyOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Snapping happens once the list stops moving; the NULL orientation leaves scrolling
            // alone.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && orientation != Orientation.NULL) {

                int velocityX = 0;
                int velocityY = 0;

                if(orientation == Orientation.VERTICAL){
                    // 滑动距离超过高度的一半时翻页，否则回到原页
                    boolean needNext = Math.abs(totalScrollY - startScrollY) > recyclerView.getHeight() / 2;
                    // Example with height 1080: moving 600 px from the start gives 600 > 540,
                    // velocity 1000 and the next page; moving 400 px keeps velocity 0, so the
                    // fling below animates back to the start page.
                    if (needNext) {
                        velocityY = totalScrollY - startScrollY < 0 ? -1000 : 1000;
                    }

                }else{

                    // 滑动距离超过宽度的一半时翻页，否则回到原页
                    boolean needNext = Math.abs(totalScrollX - startScrollX) > recyclerView.getWidth() / 2;
                    if (needNext) {
                        velocityX = totalScrollX - startScrollX < 0 ? -1000 : 1000;
                    }
                }

                // The synthetic velocity carries only a sign; its size is not used.
                flingListener.onFling(velocityX, velocityY);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Every scroll, whether from the finger or from the snap animation's scrollBy, is
            // added here, so the totals follow the list's offset since the last reset.
            totalScrollY += dy;
            totalScrollX += dx;
        }

    }

    /**
     * 监听猛甩
     */
    public class MyOnFlingListener extends RecyclerView.OnFlingListener {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            // Returning false lets RecyclerView run its default fling.
            if (orientation == Orientation.NULL) return false;

            // Pages are counted from the gesture's start, so one fling moves at most one page from
            // where the touch began, whatever its speed.
            int startPage = getStartPage();
            int finalPage;
            int startScroll;
            int finalDistance;

            if (orientation == Orientation.VERTICAL) {
                startScroll = totalScrollY;
                if (velocityY < 0) {
                    finalPage = startPage - 1;
                } else if (velocityY > 0) {
                    finalPage = startPage + 1;
                } else {
                    finalPage = startPage;
                }
                // The target offset is the page's leading edge: page 2 at height 1080 is 2160.
                finalDistance = finalPage * recyclerView.getHeight();
            } else {
                startScroll = totalScrollX;
                if (velocityX < 0) {
                    finalPage = startPage - 1;
                } else if (velocityX > 0) {
                    finalPage = startPage + 1;
                } else {
                    finalPage = startPage;
                }
                finalDistance = finalPage * recyclerView.getWidth();
            }

            // Keeps the first page as the lower bound: a backward fling from page 0 targets -1080,
            // which becomes 0.
            if (finalDistance < 0) {
                finalDistance = 0;
            }

            if (animator == null) {
                // Animates the offset from where the list is now to the target over 300 ms.
                animator = new ValueAnimator().ofInt(startScroll, finalDistance);
                animator.setDuration(300);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        int dx;
                        int dy;
                        if (orientation == Orientation.VERTICAL) {
                            // scrollBy feeds back into onScrolled, so subtracting the current
                            // total turns the animated absolute offset into the step still needed
                            // for this frame.
                            dy = value - totalScrollY;
                            dx = 0;
                        } else {
                            dx = value - totalScrollX;
                            dy = 0;
                        }
                        recyclerView.scrollBy(dx, dy);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (pageListener != null) {
                            // Reports the page computed from the updated totals; this also runs
                            // when a running snap is cancelled, since cancel ends the animation.
                            pageListener.onPageChanged(getCurrentPage());
                        }
                    }
                });
            } else {
                // Stops the previous snap, then retargets it from the current offset.
                animator.cancel();
                animator.setIntValues(startScroll, finalDistance);
            }

            animator.start();
            // Consuming the fling keeps RecyclerView from flinging on its own as well.
            return true;
        }
    }

    /**
     * 触摸按下时记录开始滑动的偏移量
     */
    public class TouchStartListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Captures the offset at touch-down; the idle check and the page choice both
                // measure from here.
                startScrollY = totalScrollY;
                startScrollX = totalScrollX;
            }
            // Returning false leaves the touch to RecyclerView's normal handling.
            return false;
        }
    }

    /**
     * 页面切换回调
     */
    public interface OnPageChangeListener {
        void onPageChanged(int index);
    }
}
