/*
 * Handles the payment request made after an order is created, reaching EnrollActivity through the
 * owning order callback. Every path dismisses the progress dialog. Only a response with non-null
 * pay data starts WeChat payment, while an error status or missing data shows the pay-failed
 * message.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.manager.entityNew.IActivityOrderPay;

/**
 * Inner-class of the Activity to handle the response of user's pay request.
 */
final class EnrollPayCallback implements ResultCallback {

  final EnrollOrderCallback owner;

  EnrollPayCallback(EnrollOrderCallback enrollOrderCallback) {
    owner = enrollOrderCallback;
  }

  @Override
  public final void onFailure() {
    EnrollActivity.dismissProgressDialog(owner.activity);
  }

  @Override
  public final void onStatus(SyncStatus status) {
    EnrollActivity.dismissProgressDialog(owner.activity);
    EnrollActivity.showPayFailed(owner.activity);
  }

  @Override
  public final void onSuccess(Object response) {
    IActivityOrderPay.PayData data = (IActivityOrderPay.PayData) response;
    if (data != null) {
      IActivityOrderPay payData = data.getOrderPay();
      if (payData != null) {
        // startWxPay receives the pay data before the dialog is hidden.
        EnrollActivity.startWxPay(owner.activity, payData);
        EnrollActivity.dismissProgressDialog(owner.activity);
        return;
      }
    }
    // Reached when the response or its nested pay data is null.
    EnrollActivity.dismissProgressDialog(owner.activity);
    EnrollActivity.showPayFailed(owner.activity);
  }

}
