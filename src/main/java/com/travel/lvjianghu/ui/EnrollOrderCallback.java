/*
 * Handles the order-creation response of EnrollActivity. Failure and error status both dismiss the
 * progress dialog, and an error status also shows a toast. Success stores the new order ID. It
 * then opens EnrollResultActivity marked successful when the total is zero, or else requests
 * payment with an EnrollPayCallback, leaving the dialog open until that callback dismisses it.
 */
package com.travel.lvjianghu.ui;

import android.content.Intent;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.IActivityOrder;
import com.travel.lvjianghu.manager.OrderRepository;
import com.travel.lvjianghu.util.ToastUtil;

/**
 * Inner-class of the Activity to handle the response of user's order request: a free order goes
 * straight to the result page, otherwise the pay request is posted.
 */
final class EnrollOrderCallback implements ResultCallback {

  final EnrollActivity activity;

  EnrollOrderCallback(EnrollActivity enrollActivity) {
    activity = enrollActivity;
  }

  @Override
  public final void onFailure() {
    EnrollActivity.dismissProgressDialog(activity);
  }

  @Override
  public final void onStatus(SyncStatus status) {
    EnrollActivity.dismissProgressDialog(activity);
    ToastUtil.showToast(activity, R.string.enroll_fail);
  }

  @Override
  public final void onSuccess(Object response) {
    IActivityOrder.OrderData data = (IActivityOrder.OrderData) response;
    // orderId is stored on the Activity before branching, since both the result page extra and
    // payOrder read it.
    activity.orderId = data.getOrder().getOrder().getId();
    if (activity.totalAmount == 0) {
      Intent intent = new Intent(activity, EnrollResultActivity.class);
      intent.putExtra("isSuccess", true);
      intent.putExtra("orderId", activity.orderId);
      activity.startActivity(intent);
      activity.finish();
    } else {
      OrderRepository.getInstance().payOrder(activity.orderId, new EnrollPayCallback(this));
    }

  }

}
