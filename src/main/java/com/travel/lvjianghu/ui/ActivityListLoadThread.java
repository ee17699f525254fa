package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.entityNew.ActivityID;

import java.util.List;

/**
 * Appends all received ids to the welcome screen's list, then continues with the keyword step or
 * signals ready.
 */
final class ActivityListLoadThread extends Thread
{
    ActivityListLoadThread(ActivityListCallback paramActivityListCallback,
            ActivityID.ActivityIDList list, String paramString) {
        callback = paramActivityListCallback;
        keyword = paramString;
        this.list = list;
    }

    @Override
    public final void run()
    {
        // With a null list, nothing is added and neither next step runs.
        if (list != null) {
            List<ActivityID> localObject = this.list.getActivityList();
            this.callback.activity.activityIds.addAll(localObject);

            // A non-empty keyword leads to the list-loaded step; a null or empty keyword signals
            // ready.
            if (this.keyword != null && !this.keyword.isEmpty())
                WelcomeActivity.onActivityListLoaded(this.callback.activity, this.keyword);
            else
                WelcomeActivity.fetchActivityDetails(this.callback.activity);
        }
    }

    final ActivityListCallback callback;
    private final String keyword;
    private final ActivityID.ActivityIDList list;
}
