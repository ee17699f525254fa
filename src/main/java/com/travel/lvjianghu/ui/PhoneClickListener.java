package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * MyProfileActivity's phone row: its onClick does nothing.
 */
final class PhoneClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    PhoneClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
