/*
 * On click, opens a two-row list dialog over MyProfileActivity and hands the chosen row to
 * AvatarPickItemListener, which receives this listener.
 */
package com.travel.lvjianghu.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;

final class AvatarPickClickListener implements android.view.View.OnClickListener {
    final MyProfileActivity activity;

    AvatarPickClickListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Row order matters, because the position delivered to AvatarPickItemListener is the index
        // into this array.
        String items[] = new String[2];
        items[0] = "\u4ECE\u76F8\u518C\u9009\u62E9";
        items[1] = "\u76F8\u673A\u62CD\u6444";
        (new AlertDialog.Builder(activity)).setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items), new AvatarPickItemListener(this)).show();
    }
}
