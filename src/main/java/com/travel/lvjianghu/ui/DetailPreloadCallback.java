package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;

import com.travel.lvjianghu.manager.BitmapCallback;

/**
 * Inner-class of the Activity to store a preloaded picture, and to blur it into the background
 * when it is the current one.
 */
final class DetailPreloadCallback implements BitmapCallback {

  final DetailNewActivity activity;

  private final int index;

  DetailPreloadCallback(DetailNewActivity detailActivity, int startIndex) {
    activity = detailActivity;
    index = startIndex;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap, boolean fromCache) {
    activity.loadTasks.remove(this);
    activity.pictureBitmaps[index] = bitmap;
    activity.loadedFlags[index] = fromCache;
    // Only the picture currently shown is blurred into the dim view; others are just stored until
    // needed.
    if (index == activity.currentIndex) {
      new DetailBlurTask(activity).execute(activity.pictureBitmaps[index]);
    }
  }

}
