/*
 * Shows short messages centred on screen in a custom toast layout, ignoring null or empty text.
 * The Toast and its TextView are built on the first call and kept in static fields, so later calls
 * only change the text and show the same toast again.
 */
package com.torvalor.szhy.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torvalor.szhy.R;
import com.torvalor.szhy.app.App;

public class ToastUtils {
	private static TextView toastText;
	private static Toast toast;

	public static void showToast(String toast_msg) {
		if (TextUtils.isEmpty(toast_msg)) {
			return;
		}
		if (toast != null) {
			toastText.setText(toast_msg);
		} else {
			View toast_view = View.inflate(App.getContext(), R.layout.toast_view, null);
			toastText = (TextView) toast_view.findViewById(R.id.toast_tv);
			toastText.setText(toast_msg);
			toast = new Toast(App.getContext());
			toast.setView(toast_view);
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		}
		toast.show();
	}

}
