/*
 * Static helpers over the application's shared xUtils database store activity ids carrying a
 * favorite flag, as well as full activity records. Two instance methods post JSON queries to the
 * server through BaseHttpManager.postRequest. Favorites come in as ActivityID rows and are read
 * back as id strings, and findActivity turns those ids into stored IActivity records. Every
 * database error is printed and swallowed, so reads return empty lists or null instead of
 * throwing. The getInstance singleton is needed only for the network calls.
 */
package com.travel.lvjianghu.manager;

import android.util.Log;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.travel.lvjianghu.TravelApplication;
import com.travel.lvjianghu.manager.entityNew.ActivityID;
import com.travel.lvjianghu.manager.entityNew.ActivityID.ActivityIDList;
import com.travel.lvjianghu.manager.entityNew.ActivityID.Idlist;
import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.manager.entityNew.IActivity.ActivityList;

import java.util.ArrayList;
import java.util.List;

public final class ActivityRepository extends BaseHttpManager {

    private static ActivityRepository instance;

    public static ActivityRepository getInstance() {
        if (instance == null) {
            instance = new ActivityRepository();
        }
        return instance;
    }

    /**
     * Ids whose value is null are skipped. The table is created on demand, so a first save on a
     * fresh database does not fail.
     */
    public static void saveActivityId(ActivityID id) {
        Log.d("yzl", "saveActivityID");
        if (id != null && id.getId() != null) {
            try {
                Log.d("yzl", "shiiiiit");
                TravelApplication.getInstance().getDbUtils().createTableIfNotExist(ActivityID.class);
                TravelApplication.getInstance().getDbUtils().save(id);
                Log.d("yzl", "save complete");
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveActivities(List<IActivity> activities) {
        if (activities != null && !activities.isEmpty()) {
            try {
                TravelApplication.getInstance().getDbUtils().createTableIfNotExist(IActivity.class);
                // saveOrUpdateAll updates activities whose key is already stored and inserts the
                // rest, so repeated syncs do not duplicate records.
                TravelApplication.getInstance().getDbUtils().saveOrUpdateAll(activities);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveActivityIds(List<ActivityID> activityIDs,
            boolean append) {
        if (activityIDs != null && !activityIDs.isEmpty()) {
            try {
                // With append false, dropDb removes the whole shared database, every table
                // included, before the ActivityID table is recreated and the new list written.
                // With true, the rows are added to what is already there. An empty or null list
                // returns before either step, so nothing is dropped.
                if (!append) {
                    TravelApplication.getInstance().getDbUtils().dropDb();
                }
                TravelApplication.getInstance().getDbUtils().createTableIfNotExist(ActivityID.class);
                TravelApplication.getInstance().getDbUtils().saveAll(activityIDs);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public static List<String> getFavoriteIds() {
        List<String> ids = new ArrayList<String>();
        try {
            Selector query = Selector.from(ActivityID.class)
                    .where("isFav", "=", true);
            // Each stored row flagged as favorite adds its id, so duplicate rows give duplicate
            // ids.
            for (ActivityID id : TravelApplication
                    .getInstance().getDbUtils().<ActivityID>findAll(query)) {
                ids.add(id.getId());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Ids with no stored activity are left out, so the result can be shorter than ids. Order
     * follows ids, and a null list gives an empty result.
     */
    public static List<IActivity> getActivitiesByIds(List<String> ids) {
        List<IActivity> activities = new ArrayList<IActivity>();
        if (ids != null) {
            for (String aid : ids) {
                IActivity activity = findActivity(aid);
                if (activity != null) {
                    activities.add(activity);
                }
            }
        }
        return activities;
    }

    public static void removeFavorite(String activityId) {
        if (activityId != null) {
            try {
                // Deletes only rows that match both this id and the favorite flag; a non-favorite
                // row with the same id stays.
                WhereBuilder where = WhereBuilder.b("id", "=", activityId).and(
                        "isFav", "=", "1");
                TravelApplication.getInstance().getDbUtils()
                        .delete(ActivityID.class, where);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirror of getFavoriteIds for rows whose favorite flag is false.
     */
    public static List<String> getNonFavoriteIds() {
        List<String> ids = new ArrayList<String>();
        try {
            Selector query = Selector.from(ActivityID.class)
                    .where("isFav", "=", false);
            List<ActivityID> activityIDs = TravelApplication
                    .getInstance().getDbUtils().findAll(query);
            if (activityIDs != null) {
                for (ActivityID aid : activityIDs) {
                    ids.add(aid.getId());
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Runs a full favorite query on every call. Returns false for an empty table or a failed
     * query.
     */
    public static boolean isFavorite(String activityId) {
        List<String> favorIds = getFavoriteIds();
        if (favorIds == null || favorIds.isEmpty()) {
            return false;
        }
        return favorIds.contains(activityId);
    }

    public static boolean hasActivity(String activityId) {
        return findActivity(activityId) != null;
    }

    /**
     * Returns the first stored activity with this id, or null when none matches or the query
     * fails.
     */
    public static IActivity findActivity(String activityId) {
        IActivity activity = null;
        try {
            Selector query = Selector.from(IActivity.class).where(
                    "id", "=", activityId);
            activity = TravelApplication.getInstance().getDbUtils().findFirst(query);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return activity;
    }

    public final void fetchActivitiesByIdList(Idlist idlist,
            ResultCallback<ActivityList> callback) {
        String url = "/lv/i/queryActivityV2IdListDetail.action";
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The body is Gson's JSON form of Idlist, for example the distinct ids collected in
        // FavoriteRepository.saveFavorites.
        String serialized = gson.toJson(idlist);
        postRequest(url, serialized, callback, ActivityList.class);
    }

    public final void fetchActivityIdList(String userName,
            ResultCallback<ActivityIDList> callback) {
        String url = "/lv/i/queryActivityV2LastUpdateTimeList.action";
        // A null userName marks an anonymous request: userType becomes 2 and userID an empty
        // string. Otherwise userType is 1 and userID is the name. Example: null produces
        // {"userType":2,"userID":"","location":""}.
        int userType = 1;
        if (userName == null) {
            userType = 2;
            userName = "";
        }
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params.addProperty("userType", userType);
        params.addProperty("userID", userName);
        params.addProperty("location", "");
        String serialized = params.toString();
        postRequest(url, serialized, callback, ActivityIDList.class);
    }
}
