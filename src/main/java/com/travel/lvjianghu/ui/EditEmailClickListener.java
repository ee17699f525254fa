/*
 * On click, opens the activity's text input dialog titled and hinted for email, prefilled with
 * userInfo's current email. The entered text goes to EmailInputCallback.
 */
package com.travel.lvjianghu.ui;

import android.view.View;

final class EditEmailClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    EditEmailClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String title = "\u4fee\u6539Email";
        String hint = "\u8bf7\u8f93\u5165Email";
        String value = activity.userInfo.getEmail();
        activity.showInputDialog(title, hint, value, new EmailInputCallback(this));
    }
}
