/*
 * Wraps a PopupWindow configured through a fluent Builder, optionally dimming the owning
 * activity's window while the popup shows. The private constructor copies every Builder setting
 * and creates the window at once in initPopup, so Builder changes made after build have no effect.
 * When dimming is on, the show methods lower the window alpha. The dismiss listener restores full
 * opacity before calling any user listener. On API 24 and above, showAsDropDown positions the
 * popup itself instead of calling PopupWindow.showAsDropDown.
 */
package com.torvalor.szhy.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.orhanobut.logger.Logger;

public class PopupHelper {
    private Builder builder;
    private Activity activity;
    private View anchorView;
    private boolean outsideTouchable;
    private boolean touchable;
    private Drawable background;
    private int width;
    private int height;
    private boolean dimBackground;
    private int animationStyle;
    private PopupWindow popupWindow;
    private WindowManager.LayoutParams layoutParams;
    private PopupWindow.OnDismissListener onDismissListener;

    private PopupHelper() {

    }

    private PopupHelper(Builder builder) {
        this.builder = builder;
        this.activity = builder.getActivity();
        this.anchorView = builder.getAnchorView();
        this.outsideTouchable = builder.isOutsideTouchable();
        this.touchable = builder.isTouchable();
        this.background = builder.getBackground();
        this.width = builder.getWidth();
        this.height = builder.getHeight();
        this.dimBackground = builder.isDimBackground();
        this.animationStyle = builder.getAnimationStyle();
        this.onDismissListener = builder.getOnDismissListener();
        initPopup();
    }

    /**
     * anchorView is passed as the PopupWindow's content view, and the window is created focusable.
     */
    private void initPopup() {
        popupWindow = new PopupWindow(anchorView,
                width, height, true);
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOutsideTouchable(outsideTouchable);
        popupWindow.setTouchable(touchable);
        if (dimBackground) {
            // Read only when dimming is on, so otherwise layoutParams stays null; every later use
            // is guarded by the same flag. activity must therefore be set whenever dimming is
            // enabled.
            layoutParams = activity.getWindow().getAttributes();
        }
        // 0 means no style was set, so the PopupWindow keeps its default animation.
        if (animationStyle != 0) {
            Logger.d("style");
            popupWindow.setAnimationStyle(animationStyle);
        }
        // Restoring alpha in the dismiss listener covers every way the popup closes, including
        // touches outside it.
        popupWindow.setOnDismissListener(() -> {
            if (dimBackground) {
                layoutParams.alpha = 1.0f;
                activity.getWindow().setAttributes(layoutParams);
            }
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
    }

    public void showAsDropDown(View view, int xoff, int yoff) {
        if (dimBackground) {
            // The drop-down dims to 0.7, while showAtLocation dims to 0.5.
            layoutParams.alpha = 0.7f;
            activity.getWindow().setAttributes(layoutParams);
        }
        // From API 24 on, the popup is placed with showAtLocation, using the anchor's position on
        // screen.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];

            view.getLocationOnScreen(location);

            if (Build.VERSION.SDK_INT == 25) {
                WindowManager windowManager = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();  //为获取屏幕宽、高
                int height = display.getHeight();
                // On API 25 the height is set to the space left below the anchor. A 1920-pixel
                // display, anchor top at 300, anchor height 100 and yoff 20 give 1920 - 300 - 100
                // - 20 = 1500.
                popupWindow.setHeight(height - location[1] - view.getHeight() - yoff);
            }
            // y is the anchor's bottom edge plus yoff: 300 + 100 + 20 = 420 in the example above.
            // xoff is used as an absolute x coordinate.
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xoff, location[1] + view.getHeight() + yoff);

        } else {
            popupWindow.showAsDropDown(view, xoff, yoff);
        }
    }

    public void showAtLocation(View view, int gravity, int x, int y) {
        if (dimBackground) {
            layoutParams.alpha = 0.5f;
            activity.getWindow().setAttributes(layoutParams);
        }
        popupWindow.showAtLocation(view, gravity, x, y);
    }

    /**
     * Does nothing when the popup is not showing.
     */
    public void dismiss() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Collects settings for PopupHelper, and each setter returns this for chaining. The defaults
     * are a transparent background, wrap-content size, touchable and outside-touchable, and no
     * dimming. There are no setters for touchable, outsideTouchable or background, so those
     * defaults always apply.
     */
    public static class Builder {
        private Activity activity;
        private View anchorView;
        private boolean outsideTouchable = true;
        private boolean touchable = true;
        private Drawable background = new ColorDrawable(Color.TRANSPARENT);
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean dimBackground = false;
        /**
         * Stays 0 unless set, which initPopup treats as no animation.
         */
        private int animationStyle;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindow.OnDismissListener getOnDismissListener() {
            return onDismissListener;
        }

        public Activity getActivity() {
            return activity;
        }

        public View getAnchorView() {
            return anchorView;
        }

        public boolean isOutsideTouchable() {
            return outsideTouchable;
        }

        public boolean isTouchable() {
            return touchable;
        }

        public Drawable getBackground() {
            return background;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isDimBackground() {
            return dimBackground;
        }

        public int getAnimationStyle() {
            return animationStyle;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setDimBackground(boolean dimBackground) {
            this.dimBackground = dimBackground;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Creates the PopupWindow immediately, so activity must already be set if dimming is
         * enabled.
         */
        public PopupHelper build() {
            return new PopupHelper(this);
        }
    }
}
