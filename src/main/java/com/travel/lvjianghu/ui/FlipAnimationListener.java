package com.travel.lvjianghu.ui;

import android.view.animation.Animation;

/**
 * Tracks the flip on the activity: animating is true while an animation runs, and a forward
 * animation's end toggles flipped and swaps the views.
 */
final class FlipAnimationListener implements android.view.animation.Animation.AnimationListener {
    final OrderDetailActivity activity;
    private final boolean forward;
    private final float startX;
    private final float endX;

    FlipAnimationListener(OrderDetailActivity orderdetailactivity, boolean flag, float f, float f1) {
        activity = orderdetailactivity;
        forward = flag;
        startX = f;
        endX = f1;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.animating = false;
        // Only the forward leg swaps the views and starts the next leg with startX negated; the
        // other leg only clears animating.
        if (forward) {
            activity.flipped = !activity.flipped;
            if (activity.flipped) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                activity.frontView.setVisibility(8);
                activity.backView.setVisibility(0);
                activity.frontMenu.setVisibility(8);
                activity.backMenu.setVisibility(0);
            } else {
                activity.frontView.setVisibility(0);
                activity.backView.setVisibility(8);
                activity.frontMenu.setVisibility(0);
                activity.backMenu.setVisibility(8);
            }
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
