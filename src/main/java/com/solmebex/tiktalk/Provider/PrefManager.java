/*
 * Reads and writes single settings in the private preferences file named tiktalk, and applies each
 * write in the background.
 */
package com.solmebex.tiktalk.Provider;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    private static final String PREF_NAME = "tiktalk";
    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * An unset key reads as "".
     */
    public String getString(String key) {
        return pref.getString(key, "");
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public void setInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    /**
     * The stored video quality: 0 (HD, also when unset) or 1 (SD).
     */
    public int getIntForSDHD(String key) {
        // If the key was stored as a String, SharedPreferences throws ClassCastException here
        // instead of returning the default.
        return pref.getInt(key, 0);
    }
}
