/*
 * Wraps one private preferences file opened by name; getters read it directly and putInt writes
 * through an editor.
 */
package com.renvirix.ft.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one SharedPreferences file by name.
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils newInstance(Context context, String name) {
        return new SPUtils(context, name);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sp.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    /** The value, or "" when none is stored. */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
