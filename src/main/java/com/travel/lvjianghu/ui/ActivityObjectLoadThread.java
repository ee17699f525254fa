/*
 * Worker that stores the received activities through ActivityRepository.saveActivities and then
 * calls setAdsReady on the welcome activity.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.entityNew.IActivity;

import java.util.List;

final class ActivityObjectLoadThread extends Thread
{
    ActivityObjectLoadThread(ActivityObjectCallback callback,
            IActivity.ActivityList list)
    {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final void run() {
        if (list != null) {
            List<IActivity> activities = this.list.getActivityList();
            // A null or empty inner list skips the save but still reaches setAdsReady; only a null
            // outer list stops the flow here.
            if ((activities != null) && (!activities.isEmpty())) {
                ActivityRepository.saveActivities(activities);
            }
            WelcomeActivity.setAdsReady(this.callback.activity);
        }
    }

    final ActivityObjectCallback callback;
    private final IActivity.ActivityList list;
}
