package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.travel.lvjianghu.manager.BitmapCallback;
import com.travel.lvjianghu.manager.ShakeSettings;
import com.travel.lvjianghu.manager.entity.LvActivity;

/**
 * Shows the activity of the latest shake: its thumbnail flies into the first circle, its title and
 * the remaining count are shown, and the count is stored. The loading indicator goes; a still
 * reading then allows the next shake.
 */
final class ActivityThumbnailCallback implements BitmapCallback {

	final ShakeFragment fragment;
	private LvActivity activity;

	ActivityThumbnailCallback(ShakeFragment fragment, LvActivity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap, boolean downloadSuccess) {
		int count = fragment.shakeCount;
		fragment.bitmaps[count - 1] = bitmap;
		fragment.showShakenPictures(count);
		fragment.showTitle(activity.getTitle());
		fragment.countSwitcher.setText(String.valueOf(fragment.totalCount - count));
		fragment.prefs.edit().putInt("shake_count", count).commit();
		if (count >= fragment.totalCount) {
			fragment.hintLayout.setVisibility(View.VISIBLE);
		}
		if (ShakeSettings.getInstance().isSoundEnabled()) {
			// Sound ID 2 is R.raw.hint, the second sample loaded in onCreate.
			fragment.soundPool.play(2, 1f, 1f, 0, 0, 1);
		}
		fragment.shakeIndicator.setVisibility(View.INVISIBLE);
		fragment.wasStill = true;
	}
}
