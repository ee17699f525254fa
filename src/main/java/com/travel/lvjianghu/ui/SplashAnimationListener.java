package com.travel.lvjianghu.ui;

import android.view.animation.Animation;

/**
 * When the splash animation ends, it continues the welcome flow two seconds later, posted to the
 * logo view so that the main thread is not held.
 */
final class SplashAnimationListener implements Animation.AnimationListener, Runnable
{
    SplashAnimationListener(WelcomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        activity.logoView.postDelayed(this, 2000L);
    }

    @Override
    public final void run()
    {
        WelcomeActivity.setAdDone(activity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    final WelcomeActivity activity;
}
