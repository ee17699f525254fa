/*
 * Stores the entered nickname on the activity. Unless it is empty or equal to userInfo's nickname,
 * it is copied into the local UserInfo and sent as a TYPE_UPDATE_NICKNAME update after showing
 * progress.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.UpdateType;
import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;

final class NicknameInputCallback implements InputCallback {
    final EditNicknameClickListener owner;

    NicknameInputCallback(EditNicknameClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onInput(String s) {
        // Unlike the email and ID callbacks, no format check is made here, so any non-empty text
        // that differs from the stored nickname is sent.
        owner.activity.nickName = s;
        if (!owner.activity.nickName.isEmpty() && !owner.activity.nickName.equals(owner.activity.userInfo.getNickName())) {
            UserInfo userinfo = AccountDbHelper.getInstance().getUserInfo();
            userinfo.setNickName(owner.activity.nickName);
            MyProfileActivity.showProgress(owner.activity);
            AccountManager.getInstance().updateUser(userinfo, UpdateType.TYPE_UPDATE_NICKNAME, owner.activity);
        }
    }
}
