/*
 * Click handler that cancels the LogoutDialog it was built with, closing it without logging out.
 */
package com.travel.lvjianghu.ui.widget;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final LogoutDialog dialog;

	CancelClickListener(LogoutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.cancel();
	}

}
