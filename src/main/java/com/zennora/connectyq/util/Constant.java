package com.zennora.connectyq.util;

public class Constant {
    /** Kept by WifiStateChangedReceiver from the network-state broadcast. */
    public static boolean isWifiConnection = false;
    /** Preference key, stored true once the app has been started. */
    public static final String IS_FIRST_START = "is_first_start";
}
