/*
 * Handler for the welcome screen that calls goHome when message 1002 arrives. Messages reach the
 * activity through a WeakReference and are ignored once that reference has been cleared.
 */
package com.travel.lvjianghu.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WelcomeHandler extends Handler
{
    public WelcomeHandler(WelcomeActivity activity,
            WelcomeActivity weakActivity)
    {
        this.activity = activity;
        activityRef = new WeakReference<>(weakActivity);
    }

    @Override
    public final void handleMessage(Message msg) {
        // Once the weak reference is cleared, every message is dropped, including the call to
        // super.handleMessage.
        WelcomeActivity welcomeActivity = activityRef.get();
        if (welcomeActivity != null) {
            switch (msg.what) {
                case 1002:
                    welcomeActivity.goHome();
            }
            super.handleMessage(msg);
        }
    }

    private WeakReference<WelcomeActivity> activityRef = null;
    final WelcomeActivity activity;
}
