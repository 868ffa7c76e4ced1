/*
 * Asks for a pickup code in a text field and passes the trimmed code to a PickUpListener. The
 * dialog is built on the first show and reused, and each show clears the input. The left button
 * validates and confirms, the right one cancels by dismissing, and an outside tap also closes it.
 */
package com.torvalor.szhy.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torvalor.szhy.R;
import com.torvalor.szhy.utils.ToastUtils;

public class PickUpDialog implements View.OnClickListener {


    private CustomDialog dialog;
    private View view;
    private Context context;
    private PickUpListener listener;

    private TextView leftButton, rightButton;
    private EditText input;

    public void setOnConfirmListener(PickUpListener listener) {
        this.listener = listener;
    }

    public void show(Context context) {
        if (dialog == null) {
            view = View.inflate(context, R.layout.dialog_pick_up, null);
            bindViews();
            dialog = new CustomDialog.Builder(context)
                    .setCancelableOnTouchOutside(true)
                    .setView(view)
                    .setStyle(R.style.NoAnimDialogStyle)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setGravity(Gravity.CENTER)
                    .build();
        }
        // Clearing on every show keeps a code typed before a dismiss from reappearing.
        if (input != null) {
            input.setText("");
        }
        dialog.show();
    }


    /**
     * Reads from the view field, so it must run right after inflation in show.
     */
    private void bindViews() {
        leftButton = view.findViewById(R.id.dialog_pick_up_left);
        rightButton = view.findViewById(R.id.dialog_pick_up_right);
        input = view.findViewById(R.id.dialog_pick_up_input);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }


    public void dismiss() {
        if (dialog != null) {
            context = null;
            view = null;
            dialog.dismiss();
        }
    }


    public interface PickUpListener {
        void onConfirm(String msg);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_pick_up_left:
                // Trimming first means input of only spaces counts as empty and shows a toast
                // instead of confirming; "  A12 " is passed on as "A12".
                String msg = input.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast("请输入取货码");
                    return;
                }

                // Confirming leaves the dialog open; the listener decides when to call dismiss.
                if (listener != null) {
                    listener.onConfirm(msg);
                }
                break;
            case R.id.dialog_pick_up_right://取消
                dismiss();
                break;
            default:
                break;
        }
    }
}
