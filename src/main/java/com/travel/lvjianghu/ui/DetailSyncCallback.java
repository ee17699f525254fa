package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.util.ToastUtil;

/**
 * Inner-class of the Activity to handle the result after user chooses to favorite the current
 * activity item.
 */
final class DetailSyncCallback implements ResultCallback {

  final DetailNewActivity activity;

  DetailSyncCallback(DetailNewActivity detailActivity) {
    activity = detailActivity;
  }

  /**
   * Every outcome frees the favorite button; only success changes the favorite state.
   */
  @Override
  public final void onFailure() {
    DetailNewActivity.clearFavoriteBusy(activity);
  }

  @Override
  public final void onStatus(SyncStatus status) {
    DetailNewActivity.clearFavoriteBusy(activity);
    ToastUtil.showToast(activity, R.string.fav_fail);
  }

  @Override
  public final void onSuccess(Object response) {
    activity.favorite = true;
    // The expanded and collapsed layouts use different favorited icons.
    if (!activity.expanded) {
      activity.favoriteButton.setImageResource(R.drawable.icon_fav);
    } else {
      activity.favoriteButton.setImageResource(R.drawable.icon_fav_red);
    }

    // Saving the id happens on its own thread, off the UI thread.
    new FavoriteSaveThread(this).start();

    DetailNewActivity.clearFavoriteBusy(activity);
  }

}
