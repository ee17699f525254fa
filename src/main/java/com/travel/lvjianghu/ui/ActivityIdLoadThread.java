package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.entityNew.ActivityID;

import java.util.Iterator;

/**
 * Marks each received id as a favourite, adds it to the welcome screen's id list, and signals
 * ready after the last one.
 */
final class ActivityIdLoadThread extends Thread
{
    ActivityIdLoadThread(ActivityIdCallback paramActivityIdCallback,
            ActivityID.ActivityIDList paramActivityIDList)
    {
        callback = paramActivityIdCallback;
        list = paramActivityIDList;
    }

    @Override
    public final void run()
    {
        // With a null list, nothing is added and ready is never signalled from here.
        if (list != null) {
            Iterator localIterator = this.list.getActivityList().iterator();

            while (true) {
                if (!localIterator.hasNext())
                {
                    WelcomeActivity.fetchActivityDetails(this.callback.activity);
                    break;
                }
                ActivityID localActivityID = (ActivityID)localIterator.next();
                localActivityID.setFav(true);
                this.callback.activity.activityIds.add(localActivityID);
            }
        }
    }

    final ActivityIdCallback callback;
    private final ActivityID.ActivityIDList list;
}
