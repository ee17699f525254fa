/*
 * Confirm handler for the text input dialog. It reads the EditText's text at the moment of the
 * press and passes it, possibly empty, to the callback. A null callback makes confirming do
 * nothing.
 */
package com.travel.lvjianghu.ui;

import android.content.DialogInterface;
import android.widget.EditText;

final class InputDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final MyProfileActivity activity;
    private final InputCallback callback;
    private final EditText input;

    InputDialogClickListener(MyProfileActivity activity, EditText input, InputCallback callback) {
        this.activity = activity;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String s = input.getText().toString();
        if (callback != null)
            callback.onInput(s);
    }
}
