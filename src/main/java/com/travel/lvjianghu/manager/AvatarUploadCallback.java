package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;
import com.travel.lvjianghu.manager.entity.SyncStatus;

/**
 * An uploaded portrait's path is kept in the stored user before the caller hears it.
 */
final class AvatarUploadCallback implements ResultCallback<String> {
    private final ResultCallback<String> callback;

    AvatarUploadCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String url) {
        UserInfo user = AccountDbHelper.getInstance().getUserInfo();
        if (user != null) {
            user.setPortrait(url);
            AccountDbHelper.getInstance().saveUserInfo(user);
        }
        callback.onSuccess(url);
    }

    @Override
    public final void onStatus(SyncStatus status) {
        callback.onStatus(status);
    }

    @Override
    public final void onFailure() {
        callback.onFailure();
    }
}
