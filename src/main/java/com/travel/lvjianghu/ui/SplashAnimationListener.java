package com.travel.lvjianghu.ui;

import android.view.animation.Animation;

/**
 * When the splash animation ends, it continues the welcome flow two seconds later, posted to the
 * logo view so that the main thread is not held.
 */
final class SplashAnimationListener implements Animation.AnimationListener, Runnable
{
    SplashAnimationListener(WelcomeActivity paramWelcomeActivity)
    {
        activity = paramWelcomeActivity;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation)
    {
        activity.logoView.postDelayed(this, 2000L);
    }

    @Override
    public final void run()
    {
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
