/*
 * Groups small static calls that act on an Activity or Context and keep no state of their own. The
 * only thing persisted is the user id, which goes into the default shared preferences under
 * "user_id".
 */
package com.travel.lvjianghu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.travel.lvjianghu.ui.MyProfileActivity;

public final class IntentHelper {

	/**
	 * 隐藏软键盘
	 */
	public static void hideKeyboard(Activity activity) {
		// Without a focused view there is no window token to give the input method, so nothing is
		// hidden.
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * 记录当前登录用户的id
	 */
	public static void setUserId(Context context, String id) {
		// apply writes to disk in the background, while readers in the same process see the new
		// value at once.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("user_id", id).apply();
	}

	/**
	 * 打开个人资料
	 */
	public static void openProfile(Activity activity, String id) {
		// No intent flags are added, so the profile opens on top of the calling activity in its
		// task.
		Intent intent = new Intent(activity, MyProfileActivity.class);
		intent.putExtra("id", id);
		activity.startActivity(intent);
	}
}
