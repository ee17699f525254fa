/*
 * On click, opens the activity's text input dialog for the real name, prefilled with userInfo's
 * current real name. The result goes to RealNameInputCallback for validation.
 */
package com.travel.lvjianghu.ui;

import android.view.View;

final class EditRealNameClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    EditRealNameClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String title = "\u4fee\u6539\u771f\u5b9e\u59d3\u540d";
        String hint = "\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d";
        String value = activity.userInfo.getRealName();
        activity.showInputDialog(title, hint, value, new RealNameInputCallback(this));
    }
}
