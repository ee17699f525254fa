package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.manager.entity.AccountData;
import com.travel.lvjianghu.manager.entity.SyncStatus;

/**
 * A login's answer: the user is stored and sent with later requests, then the caller hears it.
 */
final class AccountCallback implements ResultCallback<AccountData> {
    private final ResultCallback<AccountData> callback;

    AccountCallback(ResultCallback<AccountData> callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(AccountData result) {
        if (result != null && result.getUser() != null) {
            AccountDbHelper.getInstance().saveUserInfo(result.getUser());
            ClientInfo.getInstance().setUser(result.getUser().getLoginName(),
                    result.getUser().getPassword());
        }
        callback.onSuccess(result);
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
