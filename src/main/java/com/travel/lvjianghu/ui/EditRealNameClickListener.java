package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * Opens a real-name dialog prefilled with the stored name; the input goes to
 * RealNameInputCallback.
 */
final class EditRealNameClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    EditRealNameClickListener(MyProfileActivity myprofileactivity) {
        activity = myprofileactivity;
    }

    @Override
    public final void onClick(View view) {
        String s = "\u4fee\u6539\u771f\u5b9e\u59d3\u540d";
        String s1 = "\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d";
        String s2 = activity.userInfo.getRealName();
        activity.showInputDialog(s, s1, s2, new RealNameInputCallback(this));
    }
}
