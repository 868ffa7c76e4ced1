/*
 * Shows download progress as a percentage label plus a 0–100 progress bar, in a lazily built
 * CustomDialog that later show calls reuse. Callers show it first, then push updates through
 * setProgress and close it with dismiss.
 */
package com.torvalor.szhy.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvalor.szhy.R;

/**
 * 下载进度
 */
public class DownloadProgressDialog {


    private CustomDialog dialog;
    private View view;
    private Context context;

    private TextView titleView;
    private ProgressBar progressBar;


    private boolean cancelable;

    /**
     * @param cancelable true  可以点击外部取消
     *                   false 点击外部不取消
     */
    public void showCancelable(Context context, boolean cancelable) {
        // The flag is read only when the dialog is first built, so calling this again with a
        // different value does not change an existing dialog.
        this.cancelable = cancelable;
        show(context);
    }

    public void show(Context context) {
        if (dialog == null) {
            view = View.inflate(context, R.layout.dialog_progress, null);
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
        titleView = view.findViewById(R.id.dialog_progress_title);
        progressBar = view.findViewById(R.id.dialog_progress_title_progress);

        titleView.setText("已下载0%");
        progressBar.setMax(100);
    }


    /**
     * Requires show to have run first, since the label and bar are bound there. A value of 42
     * gives the label 已下载42% and fills 42 of the bar's 100 steps.
     */
    public void setProgress(int progress) {
        titleView.setText("已下载" + progress + "%");
        progressBar.setProgress(progress);
    }


    public void dismiss() {
        if (dialog != null) {
            context = null;
            view = null;
            dialog.dismiss();
        }
    }
}
