/*
 * Handles the result of the code login on AccountLoginActivity. Failure only hides the progress,
 * and a status also shows a toast chosen by the status. Success fetches the user's favourite ids,
 * saves the user, returns RESULT_OK, closes the screen and records the sign-in with MobclickAgent
 * and IntentHelper.
 */
package com.travel.lvjianghu.ui;

import android.app.Activity;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.FavoriteRepository;
import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.util.IntentHelper;
import com.travel.lvjianghu.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

final class LoginResultCallback implements ResultCallback {
	LoginResultCallback(AccountLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
		this.activity.dismissProgress();
	}

	@Override
	public final void onStatus(SyncStatus status) {
		this.activity.dismissProgress();
		String msg = null;
		// IOFailed shares the connection-error text with ConnectionFailed, and any status not
		// listed gets the server-error text.
		if (status == SyncStatus.IsLogging) {
			msg = this.activity.getString(R.string.login_is_logging);
		} else if (status == SyncStatus.ConnectionFailed) {
			msg = this.activity.getString(R.string.login_connect_error);
		} else if (status == SyncStatus.IOFailed) {
			msg = this.activity.getString(R.string.login_connect_error);
		} else if (status == SyncStatus.VerifyExpired) {
			msg = this.activity.getString(R.string.login_verify_expired);
		} else if (status == SyncStatus.VerifyFailed) {
			msg = this.activity.getString(R.string.login_verify_content_error);
		} else {
			msg = this.activity.getString(R.string.login_server_error);
		}
		ToastUtil.showToast(this.activity, msg);
	}

	@Override
	public final void onSuccess(Object data) {
		AccountData accountData = (AccountData) data;
		// A null account only hides the progress and leaves the login screen open.
		if (accountData == null) {
			this.activity.dismissProgress();
		} else {
			AccountData.UserInfo userInfo = accountData.getUser();

			FavoriteRepository.getInstance().fetchFavoriteIds(userInfo.getId());

			AccountDbHelper.getInstance().saveUserInfo(userInfo);
			// The result is set before finish so that the calling screen receives RESULT_OK.
			this.activity.setResult(Activity.RESULT_OK);
			this.activity.finish();
			// Finish only schedules the closing, so the sign-in recording below still runs in this
			// call.
			MobclickAgent.onProfileSignIn(accountData.getUser().getId());

			IntentHelper.setUserId(this.activity, userInfo.getId());
		}
	}

	final AccountLoginActivity activity;
}
