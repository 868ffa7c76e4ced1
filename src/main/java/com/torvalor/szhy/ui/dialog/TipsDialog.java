/*
 * Shows a message with two buttons, by default 确认 on the left and 取消 on the right, and reports
 * taps to a TipsListener. The view is inflated and the dialog built on the first show, then
 * reused, and an outside tap closes it. Button taps do not dismiss, so the listener closes the
 * dialog itself through dismiss when it wants.
 */
package com.torvalor.szhy.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvalor.szhy.R;

/**
 * 提示弹窗
 */
public class TipsDialog implements View.OnClickListener {

    private CustomDialog dialog;
    private View view;
    private Context context;
    private TipsListener listener;
    /**
     * 按钮文字 默认值
     */
    private String leftText = "确认", rightText = "取消", message;

    /**
     * 默认 确认  取消
     *
     * @param msg 提示语
     */
    public TipsDialog(String msg) {
        this.message = msg;
    }

    /**
     * @param left  左侧按钮
     * @param right 右侧按钮
     * @param msg   提示语
     */
    public TipsDialog(String left, String right, String msg) {
        this.leftText = left;
        this.rightText = right;
        this.message = msg;
    }

    /**
     * A listener must be set before the first tap, since onClick calls it without checking for
     * null.
     */
    public void setOnTipsListener(TipsListener l) {
        listener = l;
    }

    /**
     * Later calls re-show the same window with the texts bound at the first call.
     */
    public void show(Context context) {
        if (dialog == null) {
            view = View.inflate(context, R.layout.dialog_tips, null);
            bindViews(view);
            dialog = new CustomDialog.Builder(context)
                    .setCancelableOnTouchOutside(true)
                    .setView(view)
                    .setStyle(R.style.NoAnimDialogStyle)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setGravity(Gravity.CENTER)
                    .build();
        }
        dialog.show();
    }


    private void bindViews(View view) {
        TextView msg = view.findViewById(R.id.dialog_tips_msg);
        TextView left = view.findViewById(R.id.dialog_tips_left);
        TextView right = view.findViewById(R.id.dialog_tips_right);
        left.setOnClickListener(this);
        right.setOnClickListener(this);
        msg.setText(message);
        left.setText(leftText);
        right.setText(rightText);
    }


    /**
     * Keeps the dialog object for reuse. Since onClick never dismisses, this is how a tap handler
     * closes the prompt.
     */
    public void dismiss() {
        if (dialog != null) {
            context = null;
            view = null;
            dialog.dismiss();
        }
    }


    public interface TipsListener {
        void onLeft();

        void onRight();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tips_left://左侧
                listener.onLeft();
                break;
            case R.id.dialog_tips_right://右侧
                listener.onRight();
                break;
            default:
                break;
        }
    }
}
