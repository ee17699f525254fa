/*
 * Ignores its string argument and reads the gender already stored in activity.gender. When that
 * differs from userInfo's gender, the local UserInfo is updated and a TYPE_UPDATE_GENDER request
 * is sent after showing progress.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.UpdateType;
import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;

final class GenderInputCallback implements InputCallback {
    final EditGenderClickListener owner;

    GenderInputCallback(EditGenderClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onInput(String s) {
        // RadioDialogClickListener calls onInput with null, so the comparison must use
        // activity.gender and not s.
        if (owner.activity.gender != owner.activity.userInfo.getGender()) {
            UserInfo userinfo = AccountDbHelper.getInstance().getUserInfo();
            userinfo.setGender(owner.activity.gender);
            MyProfileActivity.showProgress(owner.activity);
            AccountManager.getInstance().updateUser(userinfo, UpdateType.TYPE_UPDATE_GENDER, owner.activity);
        }
    }
}
