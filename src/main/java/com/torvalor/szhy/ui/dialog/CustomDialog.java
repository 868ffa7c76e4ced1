/*
 * A Dialog whose content view, size, gravity, theme and outside-tap behaviour are collected by a
 * Builder and applied when the window is first created. Builder.build picks the themed constructor
 * when a style was set and the plain one otherwise. onCreate then sets the content view, clears
 * the decor padding unless kept, and writes gravity, width and height into the window's layout
 * attributes.
 */
package com.torvalor.szhy.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class CustomDialog extends Dialog {

    private Context context;
    private int height, width;
    /**
     * keepPadding has no Builder setter, so it stays false and onCreate always zeroes the decor
     * padding.
     */
    private boolean cancelableOnTouchOutside, keepPadding = false;
    private View contentView;
    private int gravity;


    private CustomDialog(Builder builder) {
        super(builder.context);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        cancelableOnTouchOutside = builder.cancelableOnTouchOutside;
        contentView = builder.view;
        gravity = builder.gravity;
    }

    /**
     * Theme-aware constructor; besides the style, it is also the only path that copies keepPadding
     * from the Builder.
     */
    private CustomDialog(Builder builder, int style) {
        super(builder.context, style);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        cancelableOnTouchOutside = builder.cancelableOnTouchOutside;
        contentView = builder.view;
        keepPadding = builder.keepPadding;
        gravity = builder.gravity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelableOnTouchOutside);

        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();


        // Zeroing the decor view's padding lets a MATCH_PARENT width reach the screen edges
        // instead of stopping at the window background's insets.
        if (!keepPadding) {//不保留padding 设置全部为0
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
        }

        attr.gravity = gravity;
        attr.height = height;
        attr.width = width;
        // Gravity and size take effect together when the attributes are written back; the wrappers
        // in this package pass CENTER, a WRAP_CONTENT height and a MATCH_PARENT width.
        window.setAttributes(attr);

    }


    public static final class Builder {

        private Context context;
        private View view;
        /**
         * A style of -1 means no theme was chosen; build uses it to pick the constructor.
         */
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT,
                width = ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity = Gravity.CENTER,
                style = -1;
        private boolean cancelableOnTouchOutside = false, keepPadding = false;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 加载xml
         */
        public Builder setLayout(int layoutId) {
            // Inflating with a null parent drops the layout root's own layout params, so the size
            // comes from setWidth and setHeight instead.
            view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }


        public CustomDialog build() {
            final CustomDialog dialog;
            if (style != -1) {
                dialog = new CustomDialog(this, style);
            } else {
                dialog = new CustomDialog(this);
            }
            return dialog;
        }


    }
}
