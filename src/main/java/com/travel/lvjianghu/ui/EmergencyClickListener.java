package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * MyProfileActivity's emergency contact row: its onClick does nothing.
 */
final class EmergencyClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    EmergencyClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
