package com.travel.lvjianghu.ui;

import android.view.animation.Animation;

/**
 * When the splash animation ends, it waits two seconds on the thread that delivers the callback,
 * then continues the welcome flow.
 */
final class SplashAnimationListener implements Animation.AnimationListener
{
    SplashAnimationListener(WelcomeActivity paramWelcomeActivity)
    {
        activity = paramWelcomeActivity;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation)
    {
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        WelcomeActivity.setAdDone(activity);
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation)
    {
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation)
    {
    }

    final WelcomeActivity activity;
}
