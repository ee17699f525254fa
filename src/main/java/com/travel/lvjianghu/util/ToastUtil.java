/*
 * Shows short toasts through one shared Toast, so a new message replaces the current text instead
 * of queuing another toast.
 */
package com.travel.lvjianghu.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

	private static Toast toast;

	/**
	 * 弹出提示消息
	 */
	public static void showToast(Context context, int resourceId) {
		// Built once from the first caller's application context, so no activity is kept alive by
		// the static field.
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), resourceId,
					Toast.LENGTH_SHORT);
		} else {
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setText(resourceId);
		}
		toast.show();
	}

	/**
	 * 弹出提示消息
	 */
	public static void showToast(Context context, String text) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), text,
					Toast.LENGTH_SHORT);
		} else {
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setText(text);
		}
		toast.show();
	}

}
