/*
 * Handles the outcome of the login that WXEntryActivity starts through AccountManager.wxLogin. On
 * a non-null AccountData it starts fetching the user's favorite IDs, saves the user info locally,
 * marks the entry activity's result as RESULT_OK, records sign-in with analytics and opens that
 * user's profile.
 */
package com.travel.lvjianghu.wxapi;

import android.app.Activity;

import com.travel.lvjianghu.manager.FavoriteRepository;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.ResultCallback;
import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entity.SyncStatus;
import com.travel.lvjianghu.ui.AccountLoginActivity;
import com.travel.lvjianghu.util.IntentHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * Completes WeChat login. Errors go to AccountLoginActivity; success opens the profile. Either way
 * the entry activity closes.
 */
final class LoginCallback implements ResultCallback {
  final WXEntryActivity entryActivity;

  LoginCallback(WXEntryActivity wxEntryActivity) {
    this.entryActivity = wxEntryActivity;
  }

  @Override
  public final void onFailure() {
    AccountLoginActivity.getInstance().onLoginError();
    this.entryActivity.finish();
  }

  @Override
  public final void onStatus(SyncStatus status) {
    // Every status report counts as a login error, whatever its value.
    AccountLoginActivity.getInstance().onLoginError();
    this.entryActivity.finish();
  }

  @Override
  public final void onSuccess(Object object) {
    // ResultCallback is used raw, so the result arrives as Object and is cast; an object that is
    // not AccountData would throw ClassCastException.
    AccountData accountData = (AccountData)object;
    // A null result counts as a failure.
    if (accountData == null) {
      AccountLoginActivity.getInstance().onLoginError();
      this.entryActivity.finish();
    } else {
      AccountData.UserInfo userInfo = accountData.getUser();
      // The user ID from getUser() is reused for fetching favorites, the analytics sign-in and
      // opening the profile.
      FavoriteRepository.getInstance().fetchFavoriteIds(userInfo.getId());
      AccountDbHelper.getInstance().saveUserInfo(userInfo);
      // setResult must come before finish, or the caller does not receive RESULT_OK.
      this.entryActivity.setResult(Activity.RESULT_OK);
      MobclickAgent.onProfileSignIn(userInfo.getId());
      IntentHelper.openProfile(this.entryActivity, userInfo.getId());
      this.entryActivity.finish();
    }
  }
}
