/*
 * Offers an app update using the title and message from a CheckUpdateBean.DataBean, with download
 * and cancel buttons. The dialog is inflated and built on the first show call and reused
 * afterwards. Each button tells the optional NewVersionListener its choice and then dismisses.
 * showCancelable sets, before that first build, whether an outside tap closes the dialog.
 */
package com.torvalor.szhy.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torvalor.szhy.R;
import com.torvalor.szhy.bean.CheckUpdateBean;

public class NewVersionDialog {

    private CustomDialog dialog;
    private View view;
    private Context context;
    private NewVersionListener confirmListener;
    private CheckUpdateBean.DataBean data;

    /**
     * data must be non-null, because bindViews reads its title and message during the first show.
     */
    public NewVersionDialog(CheckUpdateBean.DataBean data) {
        this.data = data;
    }

    public void setOnConfirmListener(NewVersionListener l) {
        confirmListener = l;
    }

    /**
     * Read only when the dialog is first built; a plain show leaves it false, so an outside tap
     * does not close the dialog.
     */
    private boolean cancelable;

    /**
     * @param cancelable true  可以点击外部取消
     *                   false 点击外部不取消
     */
    public void showCancelable(Context context, boolean cancelable) {
        this.cancelable = cancelable;
        show(context);
    }

    public void show(Context context) {
        if (dialog == null) {
            view = View.inflate(context, R.layout.dialog_newversion, null);
            bindViews(view);
            dialog = new CustomDialog.Builder(context)
                    .setCancelableOnTouchOutside(cancelable)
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
        TextView title = view.findViewById(R.id.dialog_newversion_title);
        TextView message = view.findViewById(R.id.dialog_newversion_context);
        Button down = view.findViewById(R.id.dialog_newversion_down);
        Button cancel = view.findViewById(R.id.dialog_newversion_cancel);


        title.setText(data.getApp_version_title());
        message.setText(data.getApp_version_mess());

        // The listener is optional here and the dialog closes either way; both buttons follow this
        // notify-then-dismiss order.
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onDownload();
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
                dismiss();
            }
        });

    }


    /**
     * Keeps the built dialog, so the next show displays the same texts without reading data again.
     */
    public void dismiss() {
        if (dialog != null) {
            context = null;
            view = null;
            dialog.dismiss();
        }
    }


    public interface NewVersionListener {
        void onDownload();
        void onCancel();
    }
}
