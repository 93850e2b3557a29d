/*
 * Writes debug lines to logcat under one shared tag.
 */
package com.zennora.connectyq.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "connectyq";

    public static void showLogcat(String msg) {
        Log.d(TAG, msg);
    }
}
