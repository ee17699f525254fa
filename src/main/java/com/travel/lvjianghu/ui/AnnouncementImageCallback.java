package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;

import com.travel.lvjianghu.manager.BitmapCallback;
import com.travel.lvjianghu.util.ToastUtil;

/**
 * Inner-class of the Activity to handle the load event of the announcement image. Shows the image,
 * or closes the Activity when loading failed.
 */
final class AnnouncementImageCallback implements BitmapCallback {

  final AnnouncementActivity activity;

  AnnouncementImageCallback(AnnouncementActivity announcementActivity) {
    activity = announcementActivity;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap, boolean loaded) {
    // Runs on both outcomes, before the bitmap is checked. A failed download still brings the
    // placeholder bitmap, so the loaded flag decides.
    AnnouncementActivity.dismissProgress(activity);
    if (bitmap != null && loaded) {
      activity.screenshot = bitmap;
      activity.shareImage.setImageBitmap(bitmap);
    } else {
      ToastUtil.showToast(activity, "加载公告失败，请稍后再试！");
      activity.finish();
    }
  }

}
