/*
 * Handles the order list result for OrderFragment. It stores the list on the fragment, then either
 * refreshes the adapter at once or first fetches missing activity records through
 * OrderSyncCallback. Failure, a status result, a null result and a null list each dismiss the
 * progress dialog without touching the adapter.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.ActivityRepository;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.ActivityID.Idlist;
import com.travel.lvjianghu.manager.entityNew.IActivityOrder;
import com.travel.lvjianghu.manager.entityNew.IActivityOrder.OrderListData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class OrderListCallback implements ResultCallback {
    final OrderFragment fragment;

    OrderListCallback(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        OrderFragment.dismissProgressDialog(fragment);
    }

    @Override
    public final void onStatus(SyncStatus status) {
        OrderFragment.dismissProgressDialog(fragment);
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast throws ClassCastException if the result is any other type; null passes through
        // to the check below.
        OrderListData data = (OrderListData)response;
        if (data == null) {
            OrderFragment.dismissProgressDialog(fragment);
            return;
        }
        // fragment.orders is replaced before the null check, so a response without a list leaves
        // orders null rather than keeping the previous list.
        fragment.orders = data.getOrderList();
        if (fragment.orders == null) {
            OrderFragment.dismissProgressDialog(fragment);
            return;
        }
        // Collect the ids of activities that are not stored locally yet
        List<String> missingIds = new ArrayList<>();
        for (Iterator iterator = fragment.orders.iterator(); iterator.hasNext();) {
            IActivityOrder order = (IActivityOrder)iterator.next();
            // Ids are collected once per order, so two orders for the same missing activity add
            // its id twice.
            String activityId = order.getActiviyId();
            if (!ActivityRepository.hasActivity(activityId))
                missingIds.add(activityId);
        }

        // If every activity is already local, the adapter refreshes at once; otherwise
        // OrderSyncCallback takes over and dismissProgressDialog is not called here.
        if (missingIds.isEmpty()) {
            fragment.adapter.notifyDataSetChanged();
            OrderFragment.dismissProgressDialog(fragment);
            return;
        } else {
            // For example, three orders whose activities a, b and b are all missing send the list
            // [a, b, b]. OrderSyncCallback receives this callback, not the fragment.
            Idlist idlist = new Idlist();
            idlist.setIdlist(missingIds);
            ActivityRepository.getInstance().fetchActivitiesByIdList(idlist, new OrderSyncCallback(this));
            return;
        }
    }
}
