package com.travel.lvjianghu.ui;

import android.view.View;
import android.view.animation.Animation;

import com.travel.lvjianghu.ui.widget.LvCircleImageView;

/**
 * Shows the circle a picture flies into as the flight starts; the circles start out invisible.
 */
final class FlyAnimationListener implements Animation.AnimationListener {

	final ShakeFragment fragment;
	private LvCircleImageView toView;

	FlyAnimationListener(ShakeFragment fragment, LvCircleImageView toView) {
		this.fragment = fragment;
		this.toView = toView;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		toView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
