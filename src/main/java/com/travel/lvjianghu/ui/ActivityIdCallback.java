/*
 * Handles the result of an activity-id request. On success it hands the list to a worker thread;
 * on failure or any status it moves straight on to fetchActivityDetails on the welcome screen.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.ActivityID;

final class ActivityIdCallback implements ResultCallback
{
    ActivityIdCallback(WelcomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        WelcomeActivity.fetchActivityDetails(activity);
    }

    @Override
    public final void onStatus(SyncStatus status) {
        WelcomeActivity.fetchActivityDetails(activity);
    }

    @Override
    public final void onSuccess(Object result) {
        // The ids are added off the calling thread, and the worker calls fetchActivityDetails
        // itself once every id has been added.
        ActivityID.ActivityIDList list = (ActivityID.ActivityIDList)result;
        new ActivityIdLoadThread(this, list).start();
    }

    final WelcomeActivity activity;
}
