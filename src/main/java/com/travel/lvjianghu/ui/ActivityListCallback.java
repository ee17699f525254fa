/*
 * Handles the result of an activity-list request that carries an optional keyword. Success passes
 * the list and the keyword to ActivityListLoadThread, while failure or any status calls
 * setAdsReady on the welcome activity.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.ActivityID;

final class ActivityListCallback
  implements ResultCallback
{
  ActivityListCallback(WelcomeActivity activity, String keyword)
  {
    this.activity = activity;
    this.keyword = keyword;
  }

  @Override
  public final void onFailure()
  {
    WelcomeActivity.setAdsReady(this.activity);
  }

  @Override
  public final void onStatus(SyncStatus status)
  {
    WelcomeActivity.setAdsReady(this.activity);
  }

  @Override
  public final void onSuccess(Object result)
  {
    // The keyword given at construction decides, inside the worker, which step follows the load.
    new ActivityListLoadThread(this, (ActivityID.ActivityIDList)result, this.keyword).start();
  }

  private final String keyword;
  final WelcomeActivity activity;
}
