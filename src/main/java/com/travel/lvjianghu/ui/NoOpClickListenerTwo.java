package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * Click listener bound to MyProfileActivity whose onClick has no effect.
 */
final class NoOpClickListenerTwo implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    NoOpClickListenerTwo(MyProfileActivity myprofileactivity) {
        activity = myprofileactivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
