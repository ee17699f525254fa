package com.travel.lvjianghu.ui;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.travel.lvjianghu.util.ImageUtil;

/**
 * Inner-class of the Activity to show the picture after the given index in the thumbnail view,
 * wrapping around after the last one.
 */
final class DetailImageSwitcher implements Runnable {

  final DetailNewActivity activity;

  private final int index;

  private final int count;

  DetailImageSwitcher(DetailNewActivity detailActivity, int startIndex, int pictureCount) {
    activity = detailActivity;
    index = startIndex;
    count = pictureCount;
  }

  @Override
  public final void run() {
    int position;
    // Wraps around: with count 4, index 3 gives position 0, and index 1 gives 2. The stored bitmap
    // shows until ImageLoader replaces it.
    if (index == count - 1) {
      position = 0;
    } else {
      position = index + 1;
    }
    activity.thumbnailView.setImageBitmap(activity.pictureBitmaps[position]);
    ImageLoader.getInstance().displayImage(ImageUtil.toMobileUrl(activity.pictureUrls.get(position)),
        activity.thumbnailView);
  }

}
