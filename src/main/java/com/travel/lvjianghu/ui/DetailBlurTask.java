package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.travel.lvjianghu.util.ImageUtil;

/**
 * Separate thread to blur a picture in the background and show it in the dim view.
 */
final class DetailBlurTask extends AsyncTask<Bitmap, Void, Bitmap> {

  final DetailNewActivity activity;

  DetailBlurTask(DetailNewActivity detailActivity) {
    activity = detailActivity;
  }

  @Override
  protected final Bitmap doInBackground(Bitmap... params) {
    // Runs off the UI thread; only the first bitmap in params is blurred.
    return ImageUtil.cropBlur(params[0], activity.pictureView);
  }

  @Override
  protected final void onPostExecute(Bitmap bitmap) {
    // Back on the UI thread, where the dim view may be changed.
    activity.dimView.setImageDrawable(new BitmapDrawable(activity.getResources(), bitmap));
    super.onPostExecute(bitmap);
  }
}
