package com.travel.lvjianghu.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

/**
 * Makes the image switcher's two pages: images filling the switcher, center-cropped.
 */
final class ImageSwitcherFactory implements ViewSwitcher.ViewFactory {

	final ShakeFragment fragment;

	ImageSwitcherFactory(ShakeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final View makeView() {
		ImageView imageView = new ImageView(fragment.mainActivity);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return imageView;
	}
}
