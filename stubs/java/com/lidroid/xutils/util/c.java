package com.lidroid.xutils.util;

import android.util.Log;

/**
 * Stand-in for xUtils 2's LogUtils (com.lidroid.xutils, not served): a(msg) is LogUtils.d.
 */
public final class c {
    private c() {
    }

    public static void a(String msg) {
        Log.d("xUtils", msg);
    }
}
