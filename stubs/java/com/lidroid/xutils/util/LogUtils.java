package com.lidroid.xutils.util;

import android.util.Log;

/**
 * Stand-in for xUtils 2's LogUtils (com.lidroid.xutils, not served): d(msg) logs at debug level.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String msg) {
        // The tag is fixed here; xUtils 2 builds it from the calling class, method and line.
        Log.d("xUtils", msg);
    }
}
