/*
 * Checks text entered in the email dialog. When it is a well-formed address that differs from the
 * stored one, it is written into the locally stored UserInfo and sent as a TYPE_UPDATE_EMAIL
 * update through AccountManager, with MyProfileActivity as the result target.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.UpdateType;
import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;
import com.travel.lvjianghu.util.ToastUtil;

final class EmailInputCallback implements InputCallback {
    final EditEmailClickListener owner;

    EmailInputCallback(EditEmailClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onInput(String s) {
        boolean valid = false;
        boolean matches;
        // Null counts as invalid. EMAIL_ADDRESS is the platform address pattern, so an empty
        // string also fails and leads to the toast below.
        if (s != null && android.util.Patterns.EMAIL_ADDRESS.matcher(s).matches())
            matches = true;
        else
            matches = false;
        if (matches)
            valid = matches;
        else
            ToastUtil.showToast(owner.activity, R.string.invalid_email_address_hint);
        if (valid) {
            // activity.email is written only for valid input. An address equal to userInfo's
            // current email is kept on the activity but sends no request.
            owner.activity.email = s;
            if (!owner.activity.email.isEmpty() && !owner.activity.email.equals(owner.activity.userInfo.getEmail())) {
                UserInfo userinfo = AccountDbHelper.getInstance().getUserInfo();
                userinfo.setEmail(owner.activity.email);
                MyProfileActivity.showProgress(owner.activity);
                AccountManager.getInstance().updateUser(userinfo, UpdateType.TYPE_UPDATE_EMAIL, owner.activity);
                return;
            }
        }
    }
}
