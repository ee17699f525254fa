package com.travel.lvjianghu.ui;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Messages are dropped once the weakly referenced activity has been collected.
 */
public final class WelcomeHandler extends Handler
{
    public WelcomeHandler(WelcomeActivity paramWelcomeActivity,
            WelcomeActivity paramWeakReference)
    {
        activity = paramWelcomeActivity;
        activityRef = new WeakReference(paramWeakReference);
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        WelcomeActivity localActivity = (WelcomeActivity) activityRef.get();
        if (localActivity != null) {
            switch (paramMessage.what) {
                // Message 1002 goes home. Every code, handled or not, is then passed to the base
                // handler.
                case 1002:
                    localActivity.goHome();
            }
            super.handleMessage(paramMessage);
        }
    }

    private WeakReference<WelcomeActivity> activityRef = null;
    final WelcomeActivity activity;
}
