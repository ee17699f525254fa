package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * Another MyProfileActivity click listener; clicking it does nothing at all.
 */
final class NoOpClickListenerThree implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    NoOpClickListenerThree(MyProfileActivity myprofileactivity) {
        activity = myprofileactivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
