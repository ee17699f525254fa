/*
 * On click, opens the activity's text input dialog for the ID number, prefilled with userInfo's
 * current value. The entered text goes to IdCardInputCallback for checking.
 */
package com.travel.lvjianghu.ui;

import android.view.View;

final class EditIdCardClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    EditIdCardClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String title = "\u4fee\u6539\u8eab\u4efd\u8bc1\u53f7";
        String hint = "\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7";
        String value = activity.userInfo.getIdCard();
        activity.showInputDialog(title, hint, value, new IdCardInputCallback(this));
    }
}
