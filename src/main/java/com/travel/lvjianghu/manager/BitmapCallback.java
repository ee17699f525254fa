/*
 * Callback for a bitmap load; the flag is false when the placeholder image was returned.
 */
package com.travel.lvjianghu.manager;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap, boolean downloadSuccess);
}
