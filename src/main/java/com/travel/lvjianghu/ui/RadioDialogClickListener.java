/*
 * Confirm handler for the gender dialog. It converts the checked RadioButton id with
 * MyProfileActivity.toGender, stores the result in activity.gender, then calls the callback with
 * null, because the value travels through that field.
 */
package com.travel.lvjianghu.ui;

import android.content.DialogInterface;
import android.widget.RadioGroup;

final class RadioDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final MyProfileActivity activity;
    private final RadioGroup group;
    private final InputCallback inputCallback;

    RadioDialogClickListener(MyProfileActivity activity, RadioGroup group, InputCallback inputCallback) {
        this.activity = activity;
        this.group = group;
        this.inputCallback = inputCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // getCheckedRadioButtonId returns -1 when no button is checked, and that -1 is passed to
        // toGender unchanged.
        activity.gender = MyProfileActivity.toGender(group.getCheckedRadioButtonId());
        if (inputCallback != null)
            inputCallback.onInput(null);
    }
}
