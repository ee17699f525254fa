/*
 * Dialog that asks the user to confirm logging out. onCreate inflates the dlg_logout layout, sizes
 * it, and wires the ok and cancel buttons to ConfirmClickListener and CancelClickListener. The
 * listener is package-visible so that LogoutCallback can forward statuses to it.
 */
package com.travel.lvjianghu.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.travel.lvjianghu.R;

@SuppressLint("NewApi")
public final class LogoutDialog extends Dialog {
	private Activity activity = null;
	SyncStatusListener listener = null;

	public LogoutDialog(Activity context, SyncStatusListener listener) {
		super(context, R.style.CustomDialog);
		this.activity = context;
		this.listener = listener;
	}

	@Override
	@SuppressLint("NewApi")
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout view = (LinearLayout) this.getLayoutInflater().inflate(
				R.layout.dlg_logout, null);
		Display display = this.activity.getWindowManager().getDefaultDisplay();
		Point realSize = new Point();
		// getRealSize reports the whole display, including system bars. A 1080x1920 display gives
		// a 1080x384 dialog.
		display.getRealSize(realSize);
		int width = realSize.x;
		int height = realSize.y;
		// Full screen width, one fifth of the screen height
		this.setContentView(view, new ViewGroup.LayoutParams(width, height / 5));
		view.findViewById(R.id.ok).setOnClickListener(
				new ConfirmClickListener(this));
		view.findViewById(R.id.cancel).setOnClickListener(
				new CancelClickListener(this));
	}
}
