package com.travel.lvjianghu.ui;

import android.view.View;

/**
 * MyProfileActivity's account id row: its onClick does nothing.
 */
final class AccountIdClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    AccountIdClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
