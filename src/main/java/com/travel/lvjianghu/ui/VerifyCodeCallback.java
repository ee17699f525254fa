/*
 * Handles the result of the verification-code request on the login screen. Every outcome hides the
 * progress, a status also shows an error toast, and success starts the resend countdown.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.util.ToastUtil;

import java.util.Timer;

final class VerifyCodeCallback
  implements ResultCallback<Object>
{
  VerifyCodeCallback(AccountLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFailure()
  {
    this.activity.dismissProgress();
  }

  @Override
  public final void onStatus(SyncStatus status)
  {
    ToastUtil.showToast(this.activity, R.string.login_get_code_error);
    this.activity.dismissProgress();
  }

  @Override
  public final void onSuccess(Object data)
  {
    this.activity.dismissProgress();
    
    // The countdown starts at 60, and each successful request stores a fresh Timer on the
    // activity.
    this.activity.countdownSeconds = 60;
    this.activity.countdownTimer = new Timer();
    
    // CountdownTask fires at once and then every 1000 ms, posting to the activity's
    // countdownHandler.
    this.activity.countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
    this.activity.codeEdit.requestFocus();
  }

  final AccountLoginActivity activity;
}
