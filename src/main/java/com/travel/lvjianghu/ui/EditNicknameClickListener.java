/*
 * On click, opens the activity's text input dialog for the nickname, prefilled with userInfo's
 * current nickname. The result goes to NicknameInputCallback.
 */
package com.travel.lvjianghu.ui;

import android.view.View;

final class EditNicknameClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    EditNicknameClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String title = "\u4fee\u6539\u6635\u79f0";
        String hint = "\u8bf7\u8f93\u5165\u6635\u79f0";
        String value = activity.userInfo.getNickName();
        activity.showInputDialog(title, hint, value, new NicknameInputCallback(this));
    }
}
