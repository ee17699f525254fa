/*
 * Runnable whose run only calls WelcomeActivity.startLogoAnimation with the activity given at
 * construction.
 */
package com.travel.lvjianghu.ui;

final class SplashRunnable implements Runnable
{
    SplashRunnable(WelcomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        WelcomeActivity.startLogoAnimation(activity);
    }

    final WelcomeActivity activity;
}
