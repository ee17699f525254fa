/*
 * Worker started by ActivityIdCallback that marks each received activity id as a favourite and
 * appends it to the welcome activity's activityIds, then calls fetchActivityDetails. With a null
 * list it ends without adding anything or calling onward.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.entityNew.ActivityID;

import java.util.Iterator;

final class ActivityIdLoadThread extends Thread
{
    ActivityIdLoadThread(ActivityIdCallback callback,
            ActivityID.ActivityIDList list)
    {
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final void run()
    {
        if (list != null) {
            Iterator<ActivityID> iterator = this.list.getActivityList().iterator();

            // The loop only exits through the hasNext check, so fetchActivityDetails runs exactly
            // once, after every id is added; an empty list calls it at once.
            while (true) {
                if (!iterator.hasNext())
                {
                    WelcomeActivity.fetchActivityDetails(this.callback.activity);
                    break;
                }
                ActivityID activityId = iterator.next();
                activityId.setFav(true);
                this.callback.activity.activityIds.add(activityId);
            }
        }
    }

    final ActivityIdCallback callback;
    private final ActivityID.ActivityIDList list;
}
