/*
 * Tracks a flip on OrderDetailActivity. onAnimationStart sets animating, and onAnimationEnd clears
 * it. For a forward listener, the end also toggles flipped, swaps which front and back views and
 * menus are visible, and calls finishFlip; a listener built with forward false only clears
 * animating.
 */
package com.travel.lvjianghu.ui;

import android.view.View;
import android.view.animation.Animation;

final class FlipAnimationListener implements android.view.animation.Animation.AnimationListener {
    final OrderDetailActivity activity;
    private final boolean forward;
    private final float startX;
    private final float endX;

    FlipAnimationListener(OrderDetailActivity activity, boolean forward, float startX, float endX) {
        this.activity = activity;
        this.forward = forward;
        this.startX = startX;
        this.endX = endX;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.animating = false;
        if (forward) {
            // After the toggle, flipped being true means the back view and back menu are the ones
            // visible.
            activity.flipped = !activity.flipped;
            if (activity.flipped) {
                activity.frontView.setVisibility(View.GONE);
                activity.backView.setVisibility(View.VISIBLE);
                activity.frontMenu.setVisibility(View.GONE);
                activity.backMenu.setVisibility(View.VISIBLE);
            } else {
                activity.frontView.setVisibility(View.VISIBLE);
                activity.backView.setVisibility(View.GONE);
                activity.frontMenu.setVisibility(View.VISIBLE);
                activity.backMenu.setVisibility(View.GONE);
            }
            // startX is negated before it is passed; for example, startX 90 and endX 0 arrive as
            // -90 and 0.
            OrderDetailActivity.finishFlip(activity, -startX, endX);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        activity.animating = true;
    }
}
