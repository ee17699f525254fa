package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

/**
 * Blurs the given bitmap off the main thread with ShakeFragment.blurBitmap and shows the result in
 * the image switcher.
 */
final class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {

	final ShakeFragment fragment;

	BlurTask(ShakeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected final Bitmap doInBackground(Bitmap... params) {
		return fragment.blurBitmap(params[0]);
	}

	@Override
	protected final void onPostExecute(Bitmap blurred) {
		fragment.imageSwitcher.setImageDrawable(new BitmapDrawable(fragment.mainActivity.getResources(), blurred));
	}
}
