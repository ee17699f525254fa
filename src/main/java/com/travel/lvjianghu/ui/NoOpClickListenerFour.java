package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * MyProfileActivity click listener with an empty handler, so clicks are ignored.
 */
final class NoOpClickListenerFour implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    NoOpClickListenerFour(MyProfileActivity myprofileactivity) {
        activity = myprofileactivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
