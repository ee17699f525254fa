package com.travel.lvjianghu.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.travel.lvjianghu.TravelApplication;

/**
 * The shake screen's switches, read from the app's default SharedPreferences; both are on until
 * set otherwise.
 */
public final class ShakeSettings {

    private static ShakeSettings instance;

    public static ShakeSettings getInstance() {
        if (instance == null) {
            instance = new ShakeSettings();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(TravelApplication.getInstance());
    }

    public final boolean isVibrateEnabled() {
        return getPreferences().getBoolean("shake_vibrate", true);
    }

    public final boolean isSoundEnabled() {
        return getPreferences().getBoolean("shake_sound", true);
    }
}
