/*
 * Loads one image by URL in the background. It first checks Universal Image Loader's memory cache
 * under the key url + "_self", then downloads, and otherwise falls back to the bundled no_image
 * drawable. The loaded flag is set in doInBackground and read in onPostExecute; it records whether
 * a real image was obtained. Only real images are put into the cache, and the callback receives
 * the bitmap together with that flag. The four-argument constructor turns caching off for both
 * lookup and store.
 */
package com.travel.lvjianghu.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.travel.lvjianghu.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public final class BitmapLoadTask extends AsyncTask {
    private BitmapCallback callback;
    private Context context;
    private String url;
    private boolean loaded;
    private boolean cacheEnabled;
    /**
     * Example: a url of "a.jpg" gives the key "a.jpg_self".
     */
    private String cacheKey;

    public BitmapLoadTask(Context context, String url, BitmapCallback callback) {
        this.context = context;
        this.callback = callback;
        this.url = url;
        this.cacheKey = url + "_self";
        this.cacheEnabled = true;
    }

    /**
     * The byte argument only selects this overload; its value is ignored and caching is off.
     */
    public BitmapLoadTask(Context context, String url, BitmapCallback callback,
            byte noCache) {
        this(context, url, callback);
        this.cacheEnabled = false;
    }

    /**
     * Returns null on a malformed URL, an I/O error, or a stream that cannot be decoded; the
     * caller turns that null into the placeholder.
     */
    private static Bitmap downloadBitmap(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        Bitmap bitmap = null;
        if (cacheEnabled) {
            bitmap = com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache().get(cacheKey);
            if (bitmap != null) {
                loaded = true;
                return bitmap;
            }
        }
        if (url != null && !url.isEmpty()) {
            // loaded is set before the download and cleared again if decoding gives null, so it
            // ends true only for a real image.
            loaded = true;
            bitmap = downloadBitmap(url);
            if (bitmap == null) {
                loaded = false;
                // failed.. use default
                bitmap = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.no_image);
            }
        } else {
            // A null or empty url skips the network and returns the placeholder with loaded false.
            loaded = false;
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.no_image);
        }
        return bitmap;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (cacheEnabled) {
            // Placeholders are never cached, so a later load of the same url tries the download
            // again.
            if (loaded) {
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().getMemoryCache().put(cacheKey, bitmap);
            }
        }
        if (callback != null) {
            callback.onBitmapLoaded(bitmap, loaded);
        }
        super.onPostExecute(bitmap);
    }
}
