package com.travel.lvjianghu;

import android.view.View;

/**
 * Passes a click on one tab view to HomeActivity.selectTab with that tab's fixed index.
 */
public final class TabClickListener implements View.OnClickListener {

	private int tabIndex = 0;

	final HomeActivity activity;

	public TabClickListener(HomeActivity activity, int index) {
		this.activity = activity;
		this.tabIndex = index;
	}

	@Override
	public final void onClick(View v) {
		this.activity.selectTab(tabIndex);
	}

}
