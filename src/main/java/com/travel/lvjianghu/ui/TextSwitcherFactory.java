/*
 * Supplies the TextViews a ViewSwitcher swaps between. It builds them from the fragment's
 * mainActivity, so the factory must only be used once that field is set.
 */
package com.travel.lvjianghu.ui;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.travel.lvjianghu.R;

/**
 * Makes the count switcher's two pages: the remaining count, large and centered.
 */
final class TextSwitcherFactory implements ViewSwitcher.ViewFactory {

	final ShakeFragment fragment;

	TextSwitcherFactory(ShakeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final View makeView() {
		// Each call returns a new TextView, because the switcher asks for one per child page.
		TextView textView = new TextView(fragment.mainActivity);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.WHITE);
		// getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to keep the size
		// from being scaled a second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				fragment.mainActivity.getResources().getDimension(R.dimen.remain_count_text_size));
		return textView;
	}
}
