/*
 * Handles the result of an unfavorite request. Every outcome frees the favorite button through
 * clearFavoriteBusy, and an error status also shows a toast. Success clears the favorite flag,
 * swaps the icon and removes the stored favorite on an UnfavoriteThread.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.util.ToastUtil;

/**
 * Inner-class of the Activity to handle the result after user chooses to unfavorite the current
 * activity item.
 */
final class DetailFavoriteCallback implements ResultCallback<Object> {

  final DetailNewActivity activity;

  DetailFavoriteCallback(DetailNewActivity detailActivity) {
    activity = detailActivity;
  }

  @Override
  public final void onFailure() {
    DetailNewActivity.clearFavoriteBusy(activity);
  }

  @Override
  public final void onStatus(SyncStatus status) {
    DetailNewActivity.clearFavoriteBusy(activity);
    ToastUtil.showToast(activity, R.string.cancel_fav_fail);
  }

  @Override
  public final void onSuccess(Object response) {
    activity.favorite = false;
    // The icon variant follows the expanded state: plain when collapsed, red when expanded.
    if (!activity.expanded) {
      activity.favoriteButton.setImageResource(R.drawable.icon_unfav);
    } else {
      activity.favoriteButton.setImageResource(R.drawable.icon_unfav_red);
    }

    // The stored removal runs on another thread, and the button is freed without waiting for it.
    new UnfavoriteThread(this).start();

    DetailNewActivity.clearFavoriteBusy(activity);
  }

}
