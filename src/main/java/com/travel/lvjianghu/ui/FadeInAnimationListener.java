/*
 * Chains two splash animations on the welcome screen. When the watched animation ends, the second
 * splash view is made visible and starts the fade animation given at construction.
 */
package com.travel.lvjianghu.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class FadeInAnimationListener
  implements Animation.AnimationListener
{
  FadeInAnimationListener(WelcomeActivity activity, AlphaAnimation fadeAnimation)
  {
    this.activity = activity;
    this.fadeAnimation = fadeAnimation;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // The view is made visible first, because an animation started on a hidden view is not drawn.
    this.activity.secondSplashView.setVisibility(View.VISIBLE);
    this.activity.secondSplashView.startAnimation(this.fadeAnimation);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }

  private final AlphaAnimation fadeAnimation;
  final WelcomeActivity activity;
}
