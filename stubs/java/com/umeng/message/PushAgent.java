package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng push's PushAgent (com.umeng, not served): the called members; enable does
 * nothing, as no push service is there.
 */
public final class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable() {
    }
}
