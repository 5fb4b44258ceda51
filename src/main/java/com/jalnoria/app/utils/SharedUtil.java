package com.jalnoria.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's preferences file Constants.SHARED_PATH. A missing string reads as
 * empty, a missing int as 0.
 */
public class SharedUtil {

    private static SharedPreferences getShared(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        return context.getSharedPreferences(Constants.SHARED_PATH, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getShared(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value at once.
        getShared(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key and a stored 0 read the same.
        return getShared(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        getShared(context).edit().putInt(key, value).apply();
    }
}
