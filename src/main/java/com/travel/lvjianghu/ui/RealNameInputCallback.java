/*
 * Rejects the entered real name with a toast when Validator.isSafeText returns false. Otherwise it
 * stores the name on the activity and, if it is non-empty and differs from userInfo's real name,
 * copies it into the local UserInfo and sends a TYPE_UPDATE_REALNAME update.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.UpdateType;
import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;
import com.travel.lvjianghu.util.ToastUtil;
import com.travel.lvjianghu.util.Validator;

final class RealNameInputCallback implements InputCallback {
    final EditRealNameClickListener owner;

    RealNameInputCallback(EditRealNameClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onInput(String s) {
        if (!Validator.isSafeText(s)) {
            ToastUtil.showToast(owner.activity, R.string.realname_invalid_error);
            return;
        }
        // The activity field is set before the change check, so an unchanged name still overwrites
        // realName but sends no request.
        owner.activity.realName = s;
        if (!owner.activity.realName.isEmpty() && !owner.activity.realName.equals(owner.activity.userInfo.getRealName())) {
            UserInfo userinfo = AccountDbHelper.getInstance().getUserInfo();
            userinfo.setRealName(owner.activity.realName);
            MyProfileActivity.showProgress(owner.activity);
            AccountManager.getInstance().updateUser(userinfo, UpdateType.TYPE_UPDATE_REALNAME, owner.activity);
        }
    }
}
