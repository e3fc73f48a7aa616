/*
 * Thin wrapper over the private "shinephone" preferences file, opened through the application
 * context; each getInstance makes a new wrapper over the same file.
 */
package com.welbedex.shinephone.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置
 */
public class SharedPreferencesUnit {

    private final SharedPreferences sp;

    private SharedPreferencesUnit(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("shinephone", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUnit getInstance(Context context) {
        return new SharedPreferencesUnit(context);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but a later get in the same process sees the new
        // value at once.
        sp.edit().putString(key, value).apply();
    }

    public String get(String key) {
        // Missing keys read as "", 0 or false, so they cannot be told apart from stored defaults.
        return sp.getString(key, "");
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }
}
