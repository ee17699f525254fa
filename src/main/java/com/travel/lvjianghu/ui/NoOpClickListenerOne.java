package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * Click listener bound to MyProfileActivity; its onClick does nothing.
 */
final class NoOpClickListenerOne implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    NoOpClickListenerOne(MyProfileActivity myprofileactivity) {
        activity = myprofileactivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
