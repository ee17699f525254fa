/*
 * On click, opens the activity's radio dialog with userInfo's current gender preselected.
 * GenderInputCallback then decides whether to send an update.
 */
package com.travel.lvjianghu.ui;

import android.view.View;

final class EditGenderClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    EditGenderClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String title = "\u4fee\u6539\u6027\u522b";
        int gender = activity.userInfo.getGender();
        activity.showRadioDialog(title, gender, new GenderInputCallback(this));
    }
}
