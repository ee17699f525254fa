package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.travel.lvjianghu.manager.BitmapCallback;
import com.travel.lvjianghu.util.ImageUtil;

/**
 * Inner-class of the Activity to handle the load event of one of the activity's pictures.
 */
final class DetailImageCallback implements BitmapCallback {

  final DetailNewActivity activity;

  private final String imageUrl;

  private final int index;

  private final int total;

  DetailImageCallback(DetailNewActivity detailActivity, int startIndex, String url, int pictureCount) {
    activity = detailActivity;
    index = startIndex;
    imageUrl = url;
    total = pictureCount;
  }

  @Override
  public final void onBitmapLoaded(Bitmap bitmap, boolean fromCache) {
    activity.loadTasks.remove(this);
    // index must lie within pictureBitmaps and loadedFlags; a null bitmap is stored as it is.
    activity.pictureBitmaps[index] = bitmap;
    activity.loadedFlags[index] = fromCache;

    if (index == 0) {
      // The loaded bitmap shows at once while ImageLoader displays the toMobileUrl image, and it
      // also feeds the blurred background.
      activity.pictureView.setImageBitmap(activity.pictureBitmaps[0]);
      ImageLoader.getInstance().displayImage(ImageUtil.toMobileUrl(imageUrl), activity.pictureView);
      new DetailBlurTask(activity).execute(activity.pictureBitmaps[0]);
    }

    // The second picture is shown in the thumbnail view
    if (index == 1) {
      activity.thumbnailView.setImageBitmap(activity.pictureBitmaps[1]);
      ImageLoader.getInstance().displayImage(ImageUtil.toMobileUrl(imageUrl), activity.thumbnailView);
    }

    // Once the last picture is loaded, the progress dialog is dismissed
    if (index == total - 1) {
      DetailNewActivity.dismissProgress(activity);
      if (index != 0) {
        activity.pictureView.setOnTouchListener(activity);
      }
    }
  }

}
