package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.travel.lvjianghu.manager.BitmapCallback;

/**
 * Keeps the image view, position and layout from request time, so the bitmap reaches the view that
 * asked for it. The full image only replaces the cover (the extractColor flag is
 * passed as false).
 */
final class CoverImageCallback implements BitmapCallback {

    final FeaturedItemFragment owner;
    private final ImageView imageView;
    private final int position;
    private final LinearLayout layout;

    CoverImageCallback(final FeaturedItemFragment owner,
                       final ImageView imageView,
                       final int position,
                       final LinearLayout layout) {
        this.owner = owner;
        this.imageView = imageView;
        this.position = position;
        this.layout = layout;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, final boolean loadedFromMemCache) {
        // The memory-cache flag is not used. Every loaded bitmap is applied the same way.
        FeaturedItemFragment.showCoverBitmap(owner, false, imageView, position, layout, bitmap);
    }
}
