package com.travel.lvjianghu;

import android.view.View;

/**
 * Passes a click on one tab view to HomeActivity.selectTab, or MainActivity.selectTab, with that
 * tab's fixed index.
 */
public final class TabClickListener implements View.OnClickListener {

	private int tabIndex = 0;

	final HomeActivity activity;
	final MainActivity mainActivity;

	public TabClickListener(HomeActivity activity, int index) {
		this.activity = activity;
		this.mainActivity = null;
		this.tabIndex = index;
	}

	public TabClickListener(MainActivity mainActivity, int index) {
		this.activity = null;
		this.mainActivity = mainActivity;
		this.tabIndex = index;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity != null) {
			this.activity.selectTab(tabIndex);
		} else {
			this.mainActivity.selectTab(tabIndex);
		}
	}

}
