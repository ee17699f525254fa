/*
 * Handles the result of a request for full activity objects. Success hands the list to
 * ActivityObjectLoadThread; failure or any status goes straight to setAdsReady, so the flow
 * continues without saving any activities.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.IActivity;

final class ActivityObjectCallback
  implements ResultCallback
{
  ActivityObjectCallback(WelcomeActivity activity)
  {
    this.activity = activity;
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
    // The result is cast to IActivity.ActivityList, and calling setAdsReady is left to the worker.
    new ActivityObjectLoadThread(this, (IActivity.ActivityList)result).start();
  }

  final WelcomeActivity activity;
}
