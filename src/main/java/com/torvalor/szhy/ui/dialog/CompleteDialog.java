/*
 * Shows a completion prompt with a title, message, confirm button, buy button and close icon. The
 * dialog is built lazily on the first show call. show inflates the layout, fills the texts through
 * bindViews, and wraps the view in a CustomDialog that later calls reuse. Taps arrive in onClick,
 * which forwards confirm and buy to the CompleteListener and then dismisses; close only dismisses.
 */
package com.torvalor.szhy.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvalor.szhy.R;

public class CompleteDialog implements View.OnClickListener {


    private CustomDialog dialog;
    private View view;
    private Context context;
    private CompleteListener listener;
    /**
     * 标题
     */
    private String title,
    /**
     * 内容
     */
    content,
    /**
     * 确认按钮
     */
    confirmText;

    public CompleteDialog(String title, String content, String confirmText) {
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
    }

    /**
     * Must be called before the user can tap confirm or buy, since onClick calls the listener
     * without a null check.
     */
    public void setOnTipsListener(CompleteListener listener) {
        this.listener = listener;
    }

    /**
     * The dialog is built only when none exists, so its texts and styling are fixed at the first
     * call. Later calls re-show the same window, and tapping outside closes it.
     */
    public void show(Context context) {
        if (dialog == null) {
            view = View.inflate(context, R.layout.dialog_tips_complete, null);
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
        ImageView close = view.findViewById(R.id.dialog_tips_complete_close);
        TextView titleView = view.findViewById(R.id.dialog_tips_complete_title);
        TextView contentView = view.findViewById(R.id.dialog_tips_complete_content);
        TextView confirm = view.findViewById(R.id.dialog_tips_complete_confirm);
        TextView buy = view.findViewById(R.id.dialog_tips_complete_buy);

        titleView.setText(title);
        contentView.setText(content);
        confirm.setText(confirmText);
        close.setOnClickListener(this);
        confirm.setOnClickListener(this);
        buy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Buy and confirm notify the listener before dismissing; close dismisses without any
        // callback.
        switch (view.getId()) {
            case R.id.dialog_tips_complete_buy://购买
                listener.onBuy();
                dismiss();
                break;
            case R.id.dialog_tips_complete_close:
                dismiss();
                break;
            case R.id.dialog_tips_complete_confirm:
                listener.onConfirm();
                dismiss();
                break;
            default:
                break;
        }

    }


    /**
     * Hides the window but keeps the dialog object, so a later show reuses it without inflating
     * again.
     */
    public void dismiss() {
        if (dialog != null) {
            context = null;
            view = null;
            dialog.dismiss();
        }
    }


    public interface CompleteListener {
        void onConfirm();
        void onBuy();
    }
}
