/*
 * A BitmapCallback tied to one WelcomeActivity, writing only into that activity's thirdSplashView.
 */
package com.travel.lvjianghu.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.travel.lvjianghu.manager.BitmapCallback;

/**
 * Receives the splash picture that SplashManager loaded and shows it in the third splash view. A
 * missing picture leaves the splash as it is.
 */
final class SplashLoadCallback implements BitmapCallback
{
    SplashLoadCallback(WelcomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, boolean downloadSuccess)
    {
        // A bitmap and a successful download are both needed, so a non-null bitmap with
        // downloadSuccess false is ignored just as null is.
        if (bitmap != null && downloadSuccess) {
            activity.thirdSplashView.setImageBitmap(bitmap);
            activity.thirdSplashView.setVisibility(View.VISIBLE);
        }
    }

    final WelcomeActivity activity;
}
