/*
 * Takes the date picked in the birthday dialog and stores it on MyProfileActivity. It formats the
 * date as yyyyMMdd, writes that into the UserInfo from AccountDbHelper, shows progress, then sends
 * a TYPE_UPDATE_BIRTHDAY update with the activity as callback.
 */
package com.travel.lvjianghu.ui;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import com.travel.lvjianghu.manager.AccountDbHelper;
import com.travel.lvjianghu.manager.AccountManager;
import com.travel.lvjianghu.manager.UpdateType;
import com.travel.lvjianghu.manager.entity.AccountData.UserInfo;

import java.util.Calendar;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BirthdayClickListener owner;

    BirthdayDateSetListener(BirthdayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set replaces only year, zero-based month and day and keeps the current time of
        // day. For example, 1990, 0, 5 gives 5 January 1990, which is formatted below as 19900105.
        calendar.set(year, month, dayOfMonth);
        owner.activity.birthday = calendar.getTime();
        CharSequence formatted = DateFormat.format("yyyyMMdd", owner.activity.birthday);
        UserInfo userinfo = AccountDbHelper.getInstance().getUserInfo();
        userinfo.setBirthday(formatted.toString());
        // No comparison with the stored birthday is made here, so picking the same date again
        // still sends an update.
        MyProfileActivity.showProgress(owner.activity);
        AccountManager.getInstance().updateUser(userinfo, UpdateType.TYPE_UPDATE_BIRTHDAY, owner.activity);
    }
}
