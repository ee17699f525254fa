/*
 * Reports a feedback submission's outcome as a toast on FeedbackActivity. Network failure and
 * success show fixed texts, and a status result shows the status appended to a fixed text.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.util.ToastUtil;

final class FeedbackSyncCallback implements ResultCallback {
    final FeedbackActivity activity;

    FeedbackSyncCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        ToastUtil.showToast(activity, "onNetworkError");
    }

    @Override
    public final void onStatus(SyncStatus status) {
        // String concatenation uses the status's toString, or prints null when the status is null.
        ToastUtil.showToast(activity, "fail" + status);
    }

    @Override
    public final void onSuccess(Object result) {
        ToastUtil.showToast(activity, "success");
    }
}
