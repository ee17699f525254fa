/*
 * Runs on a background thread after the favorite-id query succeeds. It marks every returned id as
 * a favorite and hands the list to FavoriteRepository.saveFavorites, which carries the sync on.
 * When there is nothing to save, it calls the login screen's success hook itself, so the login
 * flow still finishes.
 */
package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entityNew.ActivityID;
import com.travel.lvjianghu.manager.entityNew.ActivityID.ActivityIDList;
import com.travel.lvjianghu.ui.AccountLoginActivity;

import java.util.ArrayList;
import java.util.List;

final class FavoriteListThread extends Thread {
    final FavoriteSyncCallback callback;
    private final ActivityIDList idList;

    FavoriteListThread(FavoriteSyncCallback callback, ActivityIDList idList) {
        this.callback = callback;
        this.idList = idList;
    }

    public final void run() {
        if (idList != null) {
            List<ActivityID> activityIDs = new ArrayList<ActivityID>();
            List<ActivityID> remoteIds = idList.getActivityList();
            if (remoteIds != null && !remoteIds.isEmpty()) {
                for (ActivityID remoteId : remoteIds) {
                    remoteId.setFav(true);
                    activityIDs.add(remoteId);
                }
                // Returns here because saveFavorites now takes over ending the login flow.
                callback.manager.saveFavorites(activityIDs);
                return;
            }
            AccountLoginActivity.getInstance().onLoginSuccess();
        } else {
            AccountLoginActivity.getInstance().onLoginSuccess();
        }
    }
}
