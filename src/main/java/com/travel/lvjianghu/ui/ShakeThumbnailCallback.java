/*
 * Fills one thumbnail circle in ShakeFragment when its bitmap arrives. It writes straight into
 * fields the fragment owns (bitmaps, shakeCount, totalCount, hintLayout, shakeIndicator,
 * wasStill), so those must already be set up when the load ends.
 */
package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.travel.lvjianghu.manager.BitmapCallback;

/**
 * Puts a restored activity's thumbnail into its circle. position is the activity's 1-based place in
 * the day's list; the newest one also becomes the blurred background and ends the loading state
 * that restoreShakeState began, as a shake's result does.
 */
final class ShakeThumbnailCallback implements BitmapCallback {

	final ShakeFragment fragment;
	private ImageView view;
	private int position;

	ShakeThumbnailCallback(ShakeFragment fragment, ImageView view, int position) {
		this.fragment = fragment;
		this.view = view;
		this.position = position;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap, boolean downloadSuccess) {
		view.setImageBitmap(bitmap);
		// position is 1-based, so position 1 fills bitmaps[0]; a position of 0 or above the
		// array's length would throw.
		fragment.bitmaps[position - 1] = bitmap;
		// Only the callback whose position equals shakeCount, the newest activity, does the extra
		// steps; earlier positions just fill their circle.
		if (position == fragment.shakeCount) {
			new BlurTask(fragment).execute(bitmap);
			// The hint shows only once every allowed shake is used, for example shakeCount 3 with
			// totalCount 3.
			if (fragment.shakeCount >= fragment.totalCount) {
				fragment.hintLayout.setVisibility(View.VISIBLE);
			}
			fragment.shakeIndicator.setVisibility(View.INVISIBLE);
			fragment.wasStill = true;
		}
	}
}
