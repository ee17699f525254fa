/*
 * Handles the activity details fetched for the order list. On success it stores the activities
 * through ActivityRepository and refreshes the order list; in every case it dismisses the
 * fragment's progress dialog.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.IActivity;

final class OrderSyncCallback implements ResultCallback
{
    OrderSyncCallback(OrderListCallback callback)
    {
        orderListCallback = callback;
    }

    @Override
    public final void onFailure() {
        OrderFragment.dismissProgressDialog(orderListCallback.fragment);
    }

    @Override
    public final void onStatus(SyncStatus status) {
        OrderFragment.dismissProgressDialog(orderListCallback.fragment);
    }

    @Override
    public final void onSuccess(Object result) {
        IActivity.ActivityList list = (IActivity.ActivityList)result;
        // A null result only dismisses the dialog.
        if (list == null) {
            OrderFragment.dismissProgressDialog(orderListCallback.fragment);
            return;
        }

        // Saving comes before notifyDataSetChanged because OrderAdapter looks up each order's
        // activity in ActivityRepository while it draws the rows.
        ActivityRepository.saveActivities(list.getActivityList());

        // refresh list view
        orderListCallback.fragment.adapter.notifyDataSetChanged();
        OrderFragment.dismissProgressDialog(orderListCallback.fragment);
    }

    final OrderListCallback orderListCallback;
}
