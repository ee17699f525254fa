package com.travel.lvjianghu.ui;

import android.view.animation.Animation;

/**
 * Inner-class of the Activity to handle the end of the picture view's animation: the view is made
 * opaque again and the picture loop goes on.
 */
final class DetailAnimationListener implements Animation.AnimationListener {

  final DetailNewActivity activity;

  private final int index;

  DetailAnimationListener(DetailNewActivity detailActivity, int startIndex) {
    activity = detailActivity;
    index = startIndex;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    // Make the image view opaque again
    activity.pictureView.setAlpha(1.0f);
    // Alpha is reset first so the next picture is not drawn faded; the loop goes on from this
    // index over all picture URLs.
    DetailNewActivity.showPicture(activity, index, activity.pictureUrls.size());
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {

  }

  @Override
  public final void onAnimationStart(Animation animation) {

  }

}
