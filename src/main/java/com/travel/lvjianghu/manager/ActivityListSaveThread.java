/*
 * Writes fetched activity details to the shared database off the main thread, then calls the login
 * screen's success hook.
 */
package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entityNew.IActivity;
import com.travel.lvjianghu.manager.entityNew.IActivity.ActivityList;
import com.travel.lvjianghu.ui.AccountLoginActivity;

import java.util.List;

final class ActivityListSaveThread extends Thread {
    final ActivityListCallback callback;
    private final ActivityList list;

    ActivityListSaveThread(ActivityListCallback callback, ActivityList list) {
        this.callback = callback;
        this.list = list;
    }

    /**
     * The success hook is reached whether or not anything was saved, including for a null or empty
     * list, and it runs on this background thread.
     */
    public final void run() {
        if (list != null) {
            List<IActivity> activities = list.getActivityList();
            if (activities != null && !activities.isEmpty()) {
                ActivityRepository.getInstance();
                ActivityRepository.saveActivities(activities);
            }
        }
        AccountLoginActivity.getInstance().onLoginSuccess();
    }
}
