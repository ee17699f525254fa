/*
 * Checks an entered ID number's shape and embedded date before saving it. The accepted shapes are
 * 15 digits, or 17 digits followed by a digit or X/x. An invalid value shows an error toast and
 * stops; a valid one that differs from the stored value goes into the local UserInfo and is sent
 * as a TYPE_UPDATE_PID update.
 */
package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.R;
import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.UpdateType;
import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;
import com.travel.lvjianghu.util.ToastUtil;

final class IdCardInputCallback implements InputCallback {
    final EditIdCardClickListener owner;

    IdCardInputCallback(EditIdCardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onInput(String s) {
        boolean valid = true;
        // Accepts a 15- or 18-digit ID number whose embedded birth date is plausible
        boolean matches = s.matches("[0-9]{15}|[0-9]{17}[0-9Xx]");
        if (matches) {
            int year;
            int month;
            int day;
            if (s.length() == 15) {
                // The 15-digit form holds a two-digit year, so year here is 0 to 99. For example,
                // digits 6 to 11 "850704" give year 85, month 7, day 4.
                year = Integer.parseInt(s.substring(6, 8));
                month = Integer.parseInt(s.substring(8, 10));
                day = Integer.parseInt(s.substring(10, 12));
            } else {
                // The 18-digit form holds a four-digit year at 6 to 9, month at 10 to 11 and day
                // at 12 to 13. For example, digits 6 to 13 "19900229" give 1990, 2, 29.
                year = Integer.parseInt(s.substring(6, 10));
                month = Integer.parseInt(s.substring(10, 12));
                day = Integer.parseInt(s.substring(12, 14));
            }
            switch (month) {
            case 2:
                // The leap test is year % 4 alone. For 1990, 1990 % 4 is 2, so day 29 fails; for
                // 2000 or a two-digit 00, day 29 passes.
                if (day > 0 && (year % 4 == 0 ? day <= 29 : day <= 28))
                    valid = true;
                else
                    valid = false;
                break;

            case 4:
            case 6:
            case 9:
            case 11:
                if (day > 0 && day <= 30)
                    valid = true;
                else
                    valid = false;
                break;

            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                if (day > 0 && day <= 31)
                    valid = true;
                else
                    valid = false;
                break;

            // Month 0 or any month above 12 lands here and is rejected.
            default:
                valid = false;
                break;
            }
        } else {
            valid = matches;
        }
        if (!valid) {
            ToastUtil.showToast(owner.activity, R.string.pid_invalid_error);
            return;
        }
        owner.activity.idCard = s;
        // activity.idCard is overwritten even when the value is unchanged, but only a changed,
        // non-empty value sends a request.
        if (!owner.activity.idCard.isEmpty() && !owner.activity.idCard.equals(owner.activity.userInfo.getIdCard())) {
            UserInfo userinfo = AccountDbHelper.getInstance().getUserInfo();
            // If setIdCard throws NumberFormatException, the trace is printed and the update is
            // still sent with whatever userinfo then holds.
            try {
                userinfo.setIdCard(owner.activity.idCard);
            }
            catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            MyProfileActivity.showProgress(owner.activity);
            AccountManager.getInstance().updateUser(userinfo, UpdateType.TYPE_UPDATE_PID, owner.activity);
        }
    }
}
