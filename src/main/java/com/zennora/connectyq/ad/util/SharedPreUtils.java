/*
 * Wraps the app's private preferences file in one process-wide instance. init must run before
 * getInstance, which returns null until then, and each read or write goes to that one
 * SharedPreferences.
 */
package com.zennora.connectyq.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. App.onCreate calls init before anything reads it.
 */
public class SharedPreUtils {
    private static SharedPreUtils instance;
    private final SharedPreferences preferences;

    private SharedPreUtils(Context context) {
        preferences = context.getSharedPreferences("connectyq", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept, so this static holds no activity.
        instance = new SharedPreUtils(context.getApplicationContext());
    }

    public static SharedPreUtils getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, while getBoolean sees the new value at once.
        preferences.edit().putBoolean(key, value).apply();
    }
}
