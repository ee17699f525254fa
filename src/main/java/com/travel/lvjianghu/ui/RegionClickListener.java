package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * MyProfileActivity's region row: its onClick does nothing.
 */
final class RegionClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    RegionClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
