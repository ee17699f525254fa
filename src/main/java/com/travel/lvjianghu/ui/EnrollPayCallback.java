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
    owner.activity.hideProgressDialog();
  }

  @Override
  public final void onStatus(SyncStatus status) {
    owner.activity.hideProgressDialog();
    owner.activity.submitFailure();
  }

  @Override
  public final void onRequestSuccess(Object response) {
    // Success needs both the response and its order pay data to be non-null; otherwise it is
    // handled as a failed submission.
    IActivityOrderPay.PayData data = (IActivityOrderPay.PayData) response;
    if (data != null) {
      IActivityOrderPay payData = data.getOrderPay();
      if (payData != null) {
        // submitSuccess receives the pay data before the dialog is hidden.
        owner.activity.submitSuccess(payData);
        owner.activity.hideProgressDialog();
        return;
      }
    }
    owner.activity.hideProgressDialog();
    owner.activity.submitFailure();
  }

}
