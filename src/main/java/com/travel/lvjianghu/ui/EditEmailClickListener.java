package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * Opens an email dialog prefilled with the stored address; EmailInputCallback checks and saves it.
 */
final class EditEmailClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    EditEmailClickListener(MyProfileActivity myprofileactivity) {
        activity = myprofileactivity;
    }

    @Override
    public final void onClick(View view) {
        String s = "\u4fee\u6539Email";
        String s1 = "\u8bf7\u8f93\u5165Email";
        String s2 = activity.userInfo.getEmail();
        activity.showInputDialog(s, s1, s2, new EmailInputCallback(this));
    }
}
