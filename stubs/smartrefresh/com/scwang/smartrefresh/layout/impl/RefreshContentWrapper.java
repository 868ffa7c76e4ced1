// Stands for SmartRefreshLayout 1.0.x RefreshContentWrapper: wraps the content child.
package com.scwang.smartrefresh.layout.impl;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshContent;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.util.ScrollBoundaryUtil;

import java.util.Collections;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * ContentView包装
 */
public class RefreshContentWrapper implements RefreshContent {

    protected View c;
    protected View mRealContentView;
    protected View mFixedHeader;
    protected View mFixedFooter;
    protected View mScrollableView;

    protected int mHeaderHeight = Integer.MAX_VALUE;
    protected int mFooterHeight = mHeaderHeight - 1;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadmore = true;
    protected ScrollBoundaryDeciderAdapter mBoundaryAdapter;
    protected MotionEvent mMotionEvent;

    public RefreshContentWrapper(Context context) {
        this(new View(context));
    }

    public RefreshContentWrapper(View view) {
        mBoundaryAdapter = new ScrollBoundaryDeciderAdapter();
        c = view;
        mRealContentView = view;
    }


    // 逐层查找可滚动视图，直到找到非纯嵌套父容器的视图
    protected void findScrollableView(View rootView, final RefreshKernel refreshKernel){
        mScrollableView = null;
        while (mScrollableView == null || (mScrollableView instanceof NestedScrollingParent && !(mScrollableView instanceof NestedScrollingChild))) {
            rootView = findScrollableViewInternal(rootView, mScrollableView == null);
            if (rootView == mScrollableView) {
                break;
            }
            try {
                if (rootView instanceof CoordinatorLayout) {
                    refreshKernel.getRefreshLayout().setEnableNestedScroll(false);
                    wrapperCoordinatorLayout((CoordinatorLayout) rootView, refreshKernel.getRefreshLayout());
                }
            } catch (Throwable ignored) {}

            mScrollableView = rootView;
        }
    }

    protected void wrapperCoordinatorLayout(final CoordinatorLayout coordinatorLayout, final RefreshLayout refreshLayout) {
        for (int i = coordinatorLayout.getChildCount() - 1; i >= 0; i--) {
            View child = coordinatorLayout.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        RefreshContentWrapper.this.mEnableRefresh = verticalOffset >= 0;
                        RefreshContentWrapper.this.mEnableLoadmore = refreshLayout.isEnableLoadmore() && appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
                    }
                });
            }
        }
    }

    protected View findScrollableViewInternal(View rootView, boolean includeRoot) {
        Queue<View> views = new LinkedBlockingQueue<>(Collections.singletonList(rootView));
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view != null) {
                if ((includeRoot || view != rootView) && isScrollableView(view)) {
                    rootView = view;
                    break;
                }
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        views.add(viewGroup.getChildAt(i));
                    }
                }
            }
        }
        return rootView;
    }

    protected boolean isScrollableView(View view) {
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof NestedScrollingChild
                || view instanceof NestedScrollingParent
                || view instanceof WebView
                || view instanceof ViewPager;
    }

    protected View findScrollableViewByEvent(View group, MotionEvent event, View currentTarget) {
        if (group instanceof ViewGroup && event != null) {
            ViewGroup viewGroup = (ViewGroup) group;

            int count = viewGroup.getChildCount();
            PointF point = new PointF();
            for (;count > 0;count--) {
                View child = viewGroup.getChildAt(count - 1);
                if (ScrollBoundaryUtil.isTransformedTouchPointInView(viewGroup, child, event.getX(), event.getY(), point)) {
                    if(child instanceof ViewPager || !isScrollableView(child)) {
                        event = MotionEvent.obtain(event);
                        event.offsetLocation(point.x, point.y);
                        return findScrollableViewByEvent(child,event, currentTarget);
                    }
                    return child;
                }
            }
        }
        return currentTarget;
    }

    //<editor-fold desc="interface RefreshContent">
    @Override
    @NonNull
    public View getView() {
        return c;
    }

    @Override
    public void moveSpinner(int deltaY) {
        mRealContentView.setTranslationY(deltaY);
        if (mFixedHeader != null) {
            mFixedHeader.setTranslationY(Math.max(0,deltaY));
        }
        if (mFixedFooter != null) {
            mFixedFooter.setTranslationY(Math.min(0,deltaY));
        }
    }

    @Override
    public boolean canRefresh() {
        return mEnableRefresh && mBoundaryAdapter.canRefresh(c);
    }

    @Override
    public boolean canLoadmore() {
        return mEnableLoadmore && mBoundaryAdapter.canLoadmore(c);
    }

    @Override
    public void measure(int widthSpec, int heightSpec) {
        c.measure(widthSpec,heightSpec);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return c.getLayoutParams();
    }

    @Override
    public int getMeasuredWidth() {
        return c.getMeasuredWidth();
    }

    @Override
    public int getMeasuredHeight() {
        return c.getMeasuredHeight();
    }

    @Override
    public void layout(int left, int top, int right, int bottom, boolean fromMeasure) {
        if (fromMeasure
                && c.getLeft() == left
                && c.getTop() == top
                && c.getRight() == right
                && c.getBottom() == bottom) {
            return;
        }
        c.layout(left, top, right, bottom);
    }

    @Override
    public View getScrollableView() {
        return mScrollableView;
    }

    @Override
    public void onActionDown(MotionEvent motionEvent) {
        mMotionEvent = MotionEvent.obtain(motionEvent);
        mMotionEvent.offsetLocation(-c.getLeft() ,- c.getTop());
        mBoundaryAdapter.setActionEvent(mMotionEvent);

        this.mScrollableView = findScrollableViewByEvent(c, mMotionEvent, mScrollableView);
    }

    @Override
    public void onActionUpOrCancel() {
        mMotionEvent = null;
    }

    @Override
    public boolean fling(int velocity) {
        if (mScrollableView instanceof ScrollView) {
            ((ScrollView) mScrollableView).fling(velocity);
        } else if (mScrollableView instanceof AbsListView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((AbsListView) mScrollableView).fling(velocity);
            }
        } else if (mScrollableView instanceof WebView) {
            ((WebView) mScrollableView).flingScroll(0, velocity);
        } else if (mScrollableView instanceof RecyclerView) {
            ((RecyclerView) mScrollableView).fling(0, velocity);
        } else if (mScrollableView instanceof NestedScrollView) {
            ((NestedScrollView) mScrollableView).fling(velocity);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setupComponent(RefreshKernel refreshKernel, View fixedHeader, View fixedFooter) {

        findScrollableView(c, refreshKernel);

        if(fixedHeader != null || fixedFooter != null) {
            mFixedHeader = fixedHeader;
            mFixedFooter = fixedFooter;
            FrameLayout frameLayout = new FrameLayout(c.getContext());
            refreshKernel.getRefreshLayout().getLayout().removeView(c);
            ViewGroup.LayoutParams params = c.getLayoutParams();
            frameLayout.addView(c, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            refreshKernel.getRefreshLayout().getLayout().addView(frameLayout, params);
            c = frameLayout;

            if (fixedHeader != null) {
                fixedHeader.setClickable(true);
                ViewGroup.LayoutParams lp = fixedHeader.getLayoutParams();
                ViewGroup parent = ((ViewGroup) fixedHeader.getParent());
                int index = parent.indexOfChild(fixedHeader);
                parent.removeView(fixedHeader);
                lp.height = measureViewHeight(fixedHeader);
                View space = new Space(c.getContext());
                parent.addView(space, index, lp);
                frameLayout.addView(fixedHeader);
            }

            if (fixedFooter != null) {
                fixedFooter.setClickable(true);
                ViewGroup.LayoutParams lp = fixedFooter.getLayoutParams();
                ViewGroup parent = ((ViewGroup) fixedFooter.getParent());
                int index = parent.indexOfChild(fixedFooter);
                parent.removeView(fixedFooter);
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(lp);
                lp.height = measureViewHeight(fixedFooter);
                View space = new Space(c.getContext());
                parent.addView(space, index, lp);
                flp.gravity = Gravity.BOTTOM;
                frameLayout.addView(fixedFooter, flp);
            }
        }

    }

    @Override
    public void onInitialHeaderAndFooter(int headerHeight, int footerHeight) {
        this.mHeaderHeight = headerHeight;
        this.mFooterHeight = footerHeight;
    }

    @Override
    public void setScrollBoundaryDecider(ScrollBoundaryDecider boundaryDecider) {
        if (boundaryDecider instanceof ScrollBoundaryDeciderAdapter) {
            this.mBoundaryAdapter = (ScrollBoundaryDeciderAdapter) boundaryDecider;
        } else {
            this.mBoundaryAdapter.setScrollBoundaryDecider(boundaryDecider);
        }
    }

    @Override
    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
        this.mBoundaryAdapter.setEnableLoadmoreWhenContentNotFull(enable);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(final RefreshKernel refreshKernel, final int start, int delay, final int duration) {
        if (mScrollableView != null && refreshKernel.getRefreshLayout().isEnableScrollContentWhenLoaded()) {
            if (!ScrollBoundaryUtil.canScrollDown(mScrollableView)) return null;

            if (mScrollableView instanceof AbsListView && !(mScrollableView instanceof ListView) && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                if (delay > 0) {
                    refreshKernel.getRefreshLayout().getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((AbsListView) mScrollableView).smoothScrollBy(start, duration);
                        }
                    }, delay);
                } else {
                    ((AbsListView) mScrollableView).smoothScrollBy(start, duration);
                }
                return null;
            } else {
                return new ValueAnimator.AnimatorUpdateListener() {
                    int lastValue = refreshKernel.getSpinner();
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        try {
                            if (mScrollableView instanceof ListView) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    ((ListView) mScrollableView).scrollListBy(value - lastValue);
                                } else {
                                    ListView listView = (ListView) mScrollableView;
                                    int firstVisiblePosition = listView.getFirstVisiblePosition();
                                    if (firstVisiblePosition == -1) {
                                        return;
                                    }
                                    View firstVisibleChild = listView.getChildAt(0);
                                    if (firstVisibleChild == null) {
                                        return;
                                    }
                                    int top = firstVisibleChild.getTop() - (value - lastValue);
                                    listView.setSelectionFromTop(firstVisiblePosition, top);
                                }
                            } else {
                                mScrollableView.scrollBy(0, value - lastValue);
                            }
                        } catch (Throwable ignored) {
                        }
                        lastValue = value;
                    }
                };
            }
        }
        return null;
    }
    //</editor-fold>

    protected static int measureViewHeight(View view) {
        int viewHeight = 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        view.measure(ViewGroup.getChildMeasureSpec(0, 0, lp.width),
                lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        viewHeight = view.getMeasuredHeight();
        return viewHeight;
    }

}
