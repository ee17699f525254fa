/*
 * Worker that appends every received activity id to the welcome activity's activityIds and then
 * continues the startup flow; a null list stops it without any call.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.entityNew.ActivityID;

final class ActivityListLoadThread extends Thread
{
    ActivityListLoadThread(ActivityListCallback callback,
            ActivityID.ActivityIDList list, String keyword) {
        this.callback = callback;
        this.keyword = keyword;
        this.list = list;
    }

    @Override
    public final void run()
    {
        if (list != null) {
            this.callback.activity.activityIds.addAll(this.list.getActivityList());

            // A non-empty keyword leads to onActivityListLoaded with that keyword, while a null or
            // empty keyword leads to fetchActivityDetails instead.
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
