package com.travel.lvjianghu.manager;

import com.travel.lvjianghu.TravelApplication;

/**
 * Loads the splash picture the server names; the callback gets the bitmap (the no_image
 * placeholder when the download fails).
 */
public final class SplashManager {

    private static SplashManager instance;

    public static SplashManager getInstance() {
        if (instance == null) {
            instance = new SplashManager();
        }
        return instance;
    }

    /**
     * source is a full URL or a path on the server.
     */
    public final void load(String source, BitmapCallback callback) {
        String url = source.startsWith("http") ? source : BaseHttpManager.getServerUrl() + "/lv" + source;
        new BitmapLoadTask(TravelApplication.getInstance(), url, callback).execute();
    }
}
