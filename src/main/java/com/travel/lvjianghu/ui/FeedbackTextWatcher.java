/*
 * Keeps FeedbackActivity's submitEnabled flag and the input error in step with the feedback text's
 * length. Each time it writes the flag it calls invalidateOptionsMenu so the menu is rebuilt; only
 * afterTextChanged does any work.
 */
package com.travel.lvjianghu.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class FeedbackTextWatcher implements TextWatcher {
    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String s = editable.toString();
        int length = editable.length();
        // Going from 1 character to 0 clears the flag, and going from 0 to 1 sets it. The upper
        // bound of 50 keeps a paste of, say, 60 characters from enabling submit.
        if (activity.submitEnabled && s.isEmpty()) {
            activity.submitEnabled = false;
            activity.invalidateOptionsMenu();
        } else
        if (!activity.submitEnabled && length > 0 && length <= 50) {
            activity.submitEnabled = true;
            activity.invalidateOptionsMenu();
        }
        // Checked on every change, so text over 50 characters always shows the error and disables
        // submit, and 50 or fewer clear it.
        if (length > 50) {
            activity.inputLayout.setError("\u8f93\u5165\u7684\u5185\u5bb9\u5df2\u8d85\u51fa\u6700\u5927\u9650\u5236!");
            activity.submitEnabled = false;
            activity.invalidateOptionsMenu();
            return;
        }
        activity.inputLayout.setError(null);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
