/*
 * Forwards every touch on the attached view to the owner's viewPager and returns the pager's
 * result as the handled flag.
 */
package com.travel.lvjianghu.ui;

import android.view.MotionEvent;
import android.view.View;

final class FeaturedTouchListener implements View.OnTouchListener {

    final FeaturedFragment owner;

    FeaturedTouchListener(final FeaturedFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent ev) {
        return owner.viewPager.dispatchTouchEvent(ev);
    }
}
