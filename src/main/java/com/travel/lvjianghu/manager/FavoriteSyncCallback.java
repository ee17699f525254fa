/*
 * Receives the favorite-id reply at login and hands the list to a background FavoriteListThread. A
 * failure or a status reply ends the sync at once by calling the login screen's success hook, so
 * login goes on without favorites.
 */
package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.ActivityID.ActivityIDList;
import com.travel.lvjianghu.ui.AccountLoginActivity;

final class FavoriteSyncCallback implements ResultCallback {
    final FavoriteRepository manager;

    FavoriteSyncCallback(FavoriteRepository manager) {
        this.manager = manager;
    }

    @Override
    public final void onFailure() {
        AccountLoginActivity.getInstance().onLoginSuccess();
    }

    @Override
    public final void onSuccess(Object result) {
        ActivityIDList activityIDList = (ActivityIDList) result;
        new FavoriteListThread(this, activityIDList).start();
    }

    @Override
    public final void onStatus(SyncStatus status) {
        AccountLoginActivity.getInstance().onLoginSuccess();
    }
}
