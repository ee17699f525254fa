/*
 * Passes the Activity's activityId to ActivityRepository.removeFavorite on its own thread after a
 * successful unfavorite request.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.ActivityRepository;

final class UnfavoriteThread extends Thread {

  final DetailFavoriteCallback owner;

  UnfavoriteThread(DetailFavoriteCallback callback) {
    owner = callback;
  }

  @Override
  public final void run() {
    ActivityRepository.removeFavorite(owner.activity.activityId);
  }

}
