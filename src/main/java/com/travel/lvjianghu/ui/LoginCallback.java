package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.util.IntentHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * Handles the startup login check. Every outcome sets login done first.
 */
final class LoginCallback
  implements ResultCallback
{
  LoginCallback(WelcomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFailure()
  {
    WelcomeActivity.setLoginDone(this.activity);
    // On failure, ads are not requested and loading is reported finished directly.
    WelcomeActivity.setAdsReady(this.activity);
  }

  @Override
  public final void onStatus(SyncStatus status)
  {
    // A status result clears the saved user and requests ads with an empty user id.
    WelcomeActivity.setLoginDone(this.activity);
    WelcomeActivity.clearSavedUser();
    
    this.activity.requestAds("");
  }

  @Override
  public final void onSuccess(Object result)
  {
    AccountData accountData = (AccountData)result;
    WelcomeActivity.setLoginDone(this.activity);
    // The user id goes to analytics and is stored through IntentHelper before ads are requested
    // for that user.
    MobclickAgent.onProfileSignIn(accountData.getUser().getId());
    
    IntentHelper.setUserId(this.activity, accountData.getUser().getId());
    this.activity.requestAds(accountData.getUser().getId());
  }

  final WelcomeActivity activity;
}
