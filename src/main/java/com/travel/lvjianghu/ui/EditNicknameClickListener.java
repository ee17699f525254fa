package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * Opens a nickname dialog prefilled with the stored nickname; the input goes to
 * NicknameInputCallback.
 */
final class EditNicknameClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    EditNicknameClickListener(MyProfileActivity myprofileactivity) {
        activity = myprofileactivity;
    }

    @Override
    public final void onClick(View view) {
        String s = "\u4fee\u6539\u6635\u79f0";
        String s1 = "\u8bf7\u8f93\u5165\u6635\u79f0";
        String s2 = activity.userInfo.getNickName();
        activity.showInputDialog(s, s1, s2, new NicknameInputCallback(this));
    }
}
