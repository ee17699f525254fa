/*
 * Shrinks each page as it moves away from the centre: the position is clamped to [-1, 1], and the
 * scale goes from 1.0 at the centre down to 0.9 at one page away.
 */
package com.travel.lvjianghu.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

final class FeaturedPageTransformer implements ViewPager.PageTransformer {

    final FeaturedFragment owner;

    FeaturedPageTransformer(final FeaturedFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void transformPage(final View view, final float position) {
        float p = position;

        if (p < -1f) {
            p = -1f;
        } else if (p > 1f) {
            p = 1f;
        }

        float scale = p < 0f ? 1 + p : 1 - p;
        // Example: p = 0 gives 1.0, p = 0.5 or -0.5 gives 0.95, and p = 1, -1 or anything beyond
        // gives 0.9.
        float value = 0.9f + (1f - 0.9f) * scale;

        view.setScaleX(value);
        view.setScaleY(value);
    }
}
