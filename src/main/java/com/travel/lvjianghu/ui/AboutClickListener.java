/*
 * On click, asks the UpdateManager singleton to check for an update, passing the AboutActivity as
 * both arguments.
 */
package com.travel.lvjianghu.ui;

import android.view.View;

import com.travel.lvjianghu.manager.UpdateManager;

final class AboutClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutClickListener(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        UpdateManager.getInstance().checkUpdate(activity, activity);
    }
}
