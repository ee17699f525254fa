/*
 * Ends the refund flow on OrderDetailActivity. On success it refetches the order detail when the
 * order has an id, shows the bottom bar and calls showRefunded.
 */
package com.travel.lvjianghu.ui;

import android.view.View;

import com.travel.lvjianghu.manager.OrderRepository;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.util.ToastUtil;

/**
 * Handles a refund result; every path calls dismissProgress on the activity.
 */
final class RefundCallback implements ResultCallback<Object> {
    final OrderDetailActivity activity;

    RefundCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        OrderDetailActivity.dismissProgress(activity);
    }

    @Override
    public final void onStatus(SyncStatus status) {
        // A status result also shows a toast, while onFailure only calls dismissProgress.
        ToastUtil.showToast(activity, "\u9000\u6B3E\u5931\u8D25\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5\uFF01");
        OrderDetailActivity.dismissProgress(activity);
    }

    @Override
    public final void onSuccess(Object response) {
        OrderDetailActivity.dismissProgress(activity);
        // orderData and its order must be non-null at this point; only a null id skips the
        // refetch.
        String id = activity.orderData.getOrder().getId();
        if (id != null)
            OrderRepository.getInstance().fetchOrderDetail(id, null);
        activity.bottomBar.setVisibility(View.VISIBLE);
        OrderDetailActivity.showRefunded(activity);
    }
}
