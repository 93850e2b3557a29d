package com.zennora.connectyq.ad.util;

import com.zennora.connectyq.ui.entity.WiFi;

public class Constants {
    /** The WiFi last handed to the check or detail screen. */
    public static WiFi WIFI;
}
