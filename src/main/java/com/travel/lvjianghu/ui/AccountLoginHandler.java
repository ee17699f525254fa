/*
 * Counts down the verification-code button on AccountLoginActivity. Each message with what 1 takes
 * one second off countdownSeconds and refreshes getCodeText. Messages with any other what value
 * are ignored.
 */
package com.travel.lvjianghu.ui;

import android.os.Handler;
import android.os.Message;

import com.travel.lvjianghu.R;

final class AccountLoginHandler extends Handler {
    final AccountLoginActivity activity;

    AccountLoginHandler(AccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            // The value is decremented before the test, so a message that arrives with 1 brings it
            // to 0 and goes straight to the reset branch instead of showing a 0 countdown.
            activity.countdownSeconds = activity.countdownSeconds - 1;
            if (activity.countdownSeconds > 0) {
                activity.getCodeText.setText(activity.getString(R.string.verify_countdown, activity.countdownSeconds));
                activity.getCodeText.setEnabled(false);
                return;
            }
            // At zero or below, countdownTimer is cancelled if it is set, and the button is
            // re-enabled with the resend label.
            if (activity.countdownTimer != null)
                activity.countdownTimer.cancel();
            activity.getCodeText.setText(R.string.resend_verification_code);
            activity.getCodeText.setEnabled(true);
            return;
        }
    }
}
