/*
 * Receives the activity-detail reply during the favorite sync at login and hands the list to a
 * background save thread. Failures and status replies go straight to the login screen's success
 * hook, so login completes whether or not the details arrive.
 */
package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.IActivity.ActivityList;
import com.travel.lvjianghu.ui.AccountLoginActivity;

final class ActivityListCallback implements ResultCallback {
    final FavoriteRepository manager;

    ActivityListCallback(FavoriteRepository manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailure() {
        AccountLoginActivity.getInstance().onLoginSuccess();
    }

    @Override
    public final void onSuccess(Object result) {
        ActivityList activityList = (ActivityList) result;
        new ActivityListSaveThread(this, activityList).start();
    }

    @Override
    public final void onStatus(SyncStatus status) {
        AccountLoginActivity.getInstance().onLoginSuccess();
    }
}
