package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * Opens a radio dialog preselected with the stored gender; GenderInputCallback saves any change.
 */
final class EditGenderClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    EditGenderClickListener(MyProfileActivity myprofileactivity) {
        activity = myprofileactivity;
    }

    @Override
    public final void onClick(View view) {
        String s = "\u4fee\u6539\u6027\u522b";
        int i = activity.userInfo.getGender();
        activity.showRadioDialog(s, i, new GenderInputCallback(this));
    }
}
