/*
 * Click handler for the dialog's confirm button. It asks AccountManager to log out with a
 * LogoutCallback tied to the dialog, then dismisses the dialog.
 */
package com.travel.lvjianghu.ui.widget;

import android.view.View;

import com.travel.lvjianghu.manager.AccountManager;

final class ConfirmClickListener implements View.OnClickListener {
	final LogoutDialog dialog;
	
	ConfirmClickListener(LogoutDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		// The callback holds its own reference to the dialog, so logout results still reach the
		// dialog's listener after the dismiss below.
		AccountManager.getInstance().logout(new LogoutCallback(this.dialog));
		this.dialog.dismiss();
	}
}
