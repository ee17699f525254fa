/*
 * Talks to the favorite endpoints and drives the favorite sync run at login. fetchFavoriteIds asks
 * for the user's favorite ids through a FavoriteSyncCallback. That callback hands the ids, on a
 * background thread, to saveFavorites, which stores them and requests the activity details through
 * ActivityListCallback. Its save thread then calls the login screen's success hook, and each
 * failing or empty step calls that hook directly instead. addFavorite and removeFavorite post
 * requests with no reply type.
 */
package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entity.FavoriteData.Favorite;
import com.travel.lvjianghu.manager.entityNew.ActivityID;
import com.travel.lvjianghu.manager.entityNew.ActivityID.ActivityIDList;
import com.travel.lvjianghu.manager.entityNew.ActivityID.Idlist;
import com.travel.lvjianghu.ui.AccountLoginActivity;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteRepository extends BaseHttpManager {

    private static FavoriteRepository instance;

    public static FavoriteRepository getInstance() {
        if (instance == null) {
            instance = new FavoriteRepository();
        }
        return instance;
    }

    // Stores the favorite ids and then loads the details of the distinct activities
    final void saveFavorites(List<ActivityID> activityIDs) {
        if (activityIDs != null && !activityIDs.isEmpty()) {
            ActivityRepository.getInstance();
            // Appends rather than replaces, so the database is not dropped and the favorites sit
            // beside rows already stored.
            ActivityRepository.saveActivityIds(activityIDs, true);
            List<String> activityIds = new ArrayList<String>();
            for (ActivityID id : activityIDs) {
                String activityId = id.getId();
                // Removes repeats while keeping first-seen order, e.g. the ids "a", "b", "a"
                // produce the request list ["a", "b"].
                if (!activityIds.contains(activityId)) {
                    activityIds.add(activityId);
                }
            }
            Idlist idlist = new Idlist();
            idlist.setIdlist(activityIds);
            ActivityRepository.getInstance().fetchActivitiesByIdList(idlist,
                    new ActivityListCallback(this));
            return;
        }
        AccountLoginActivity.getInstance().onLoginSuccess();
    }

    public final void addFavorite(String activityId,
            ResultCallback<Favorite> callback) {
        String url = "/lv/i/addActivityV2Favorite.action";
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.addProperty("activityId", activityId);
        params.addProperty("extend1", "");
        params.addProperty("extend2", "");
        String serialized = params.toString();
        // The reply type is null, so no reply body is parsed into an entity.
        postRequest(url, serialized, callback, null);
    }

    public final void fetchFavoriteIds(String username) {
        fetchFavoriteIdList(username, new FavoriteSyncCallback(this));
    }

    public final void fetchFavoriteIdList(String username,
            ResultCallback<ActivityIDList> callback) {
        String url = "/lv/i/queryActivityV2FavoriteLastUpdateTimeList.action";
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        // Always sent as a signed-in user with userType "1"; unlike fetchActivityIdList there is
        // no anonymous branch.
        params.addProperty("userType", "1");
        params.addProperty("userID", username);
        params.addProperty("location", "");
        String serialized = params.toString();
        postRequest(url, serialized, callback, ActivityIDList.class);
    }

    public final void removeFavorite(String activityID,
            ResultCallback<Object> callback) {
        String url = "/lv/i/deleteActivityV2Favorite.action";
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.addProperty("activityId", activityID);
        params.addProperty("extend1", "");
        params.addProperty("extend2", "");
        String serialized = params.toString();
        postRequest(url, serialized, callback, null);
    }
}
