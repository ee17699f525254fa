package com.travel.lvjianghu.ui;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Passes the dialog's current text to the callback for any button index; with a null callback the
 * input is dropped.
 */
final class InputDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final MyProfileActivity activity;
    private final InputCallback callback;
    private final EditText input;

    InputDialogClickListener(MyProfileActivity myprofileactivity, EditText edittext, InputCallback inputcallback) {
        activity = myprofileactivity;
        input = edittext;
        callback = inputcallback;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        String s = input.getText().toString();
        if (callback != null)
            callback.onInput(s);
    }
}
