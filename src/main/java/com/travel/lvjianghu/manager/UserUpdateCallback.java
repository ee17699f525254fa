package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;
import com.travel.lvjianghu.manager.entity.SyncStatus;

/**
 * A profile update's answer: on success the changed user is stored; a refused or lost request
 * is a failure.
 */
final class UserUpdateCallback implements ResultCallback<AccountData> {
    private final UserInfo userInfo;
    private final StatusCallback callback;

    UserUpdateCallback(UserInfo userInfo, StatusCallback callback) {
        this.userInfo = userInfo;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(AccountData result) {
        AccountDbHelper.getInstance().saveUserInfo(userInfo);
        callback.onSuccess();
    }

    @Override
    public final void onStatus(SyncStatus status) {
        callback.onFailure();
    }

    @Override
    public final void onFailure() {
        callback.onFailure();
    }
}
