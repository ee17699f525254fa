/*
 * Turns logout results into SyncStatus values for the LogoutDialog's listener. Failure becomes
 * ConnectionFailed, success becomes OK after recording sign-off with Umeng analytics, and any
 * other reported status passes through unchanged.
 */
package com.travel.lvjianghu.ui.widget;

import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.umeng.analytics.MobclickAgent;

final class LogoutCallback implements ResultCallback<Object> {
	final LogoutDialog dialog;

	LogoutCallback(LogoutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onFailure() {
		// The listener is read at call time and may be null, because the dialog accepts null; then
		// the status goes nowhere.
		if (this.dialog.listener != null) {
			this.dialog.listener.onStatusChanged(SyncStatus.ConnectionFailed);
		}
	}

	@Override
	public final void onStatus(SyncStatus status) {
		if (this.dialog.listener != null) {
			this.dialog.listener.onStatusChanged(status);
		}
	}

	@Override
	public final void onSuccess(Object result) {
		// Sign-off is recorded before the listener check, so it happens even with no listener.
		MobclickAgent.onProfileSignOff();
		if (this.dialog.listener != null) {
			this.dialog.listener.onStatusChanged(SyncStatus.OK);
		}
	}
}
