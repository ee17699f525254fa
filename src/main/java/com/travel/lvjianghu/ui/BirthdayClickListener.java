package com.travel.lvjianghu.ui;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * Opens a date picker at the stored birthday, or at today when none is set.
 */
final class BirthdayClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    BirthdayClickListener(MyProfileActivity myprofileactivity) {
        activity = myprofileactivity;
    }

    @Override
    public final void onClick(View view) {
        // Today is kept as the activity's birthday even if the picker is cancelled.
        if (activity.birthday == null)
            activity.birthday = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(activity.birthday);
        // Fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, which is the form
        // DatePickerDialog expects.
        int i = calendar.get(1);
        int j = calendar.get(2);
        int k = calendar.get(5);
        (new DatePickerDialog(activity, new BirthdayDateSetListener(this), i, j, k)).show();
    }
}
