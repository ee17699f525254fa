/*
 * Runs on its own thread after a successful favorite request, saving the Activity's activityId
 * with a true flag through ActivityRepository.
 */
package com.travel.lvjianghu.ui;

import android.util.Log;

import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.entityNew.ActivityID;

final class FavoriteSaveThread extends Thread {

  final DetailSyncCallback owner;

  FavoriteSaveThread(DetailSyncCallback callback) {
    owner = callback;
  }

  @Override
  public final void run() {
    Log.d("detail", "start save");
    ActivityID activityId = new ActivityID(owner.activity.activityId, true);
    ActivityRepository.saveActivityId(activityId);
  }

}
