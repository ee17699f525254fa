/*
 * Opens a DatePickerDialog preset to the activity's stored birthday, or to today when none is set.
 * The picked date goes to BirthdayDateSetListener.
 */
package com.travel.lvjianghu.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

final class BirthdayClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    BirthdayClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Today is written into activity.birthday itself, so the field stays set even if the
        // dialog is cancelled without picking a date.
        if (activity.birthday == null)
            activity.birthday = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(activity.birthday);
        // MONTH is zero-based, which is the form DatePickerDialog expects.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        (new DatePickerDialog(activity, new BirthdayDateSetListener(this), year, month, day)).show();
    }
}
