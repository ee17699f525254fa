package com.travel.lvjianghu.ui;

import com.travel.lvjianghu.TravelApplication;

import java.lang.ref.WeakReference;

/**
 * Startup worker: starts the update check, waits for the permission step, then polls waitForReady.
 */
final class WelcomeThread extends Thread {
    public WelcomeThread(WelcomeActivity activity, WelcomeActivity weakActivity) {
        this.activity = activity;
        activityRef = new WeakReference<>(weakActivity);
    }

    public final void cancel() {
        running = false;
    }

    @Override
    public final void run() {
        running = true;

        // Without a network connection, the update check is skipped and the permission step is
        // marked done at once.
        if (TravelApplication.getInstance().isNetworkConnected()) {
			this.activity.updateManager.checkUpdate(activity, activity);
		} else {
			this.activity.onFailure();
		}

        // busy-wait until the permission step has finished
        while (!activity.permissionDone) {
        }
        boolean ready = true;
        // Polling stops on cancel(), an interrupt, the activity being collected, or waitForReady
        // returning false.
        while ((running) && (ready) && (!Thread.currentThread().isInterrupted())
                && (activityRef.get() != null)) {
            ready = activityRef.get().waitForReady();
        }
        // The timeout is reported whenever the thread was not cancelled and the activity still
        // exists, including after waitForReady returned false.
        if ((running) && (activityRef.get() != null)) {
            WelcomeActivity.sendReadyMessage();
        }
    }

    private boolean running = false;
    private WeakReference<WelcomeActivity> activityRef = null;
    final WelcomeActivity activity;
}
