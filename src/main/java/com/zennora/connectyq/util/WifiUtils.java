package com.zennora.connectyq.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The WiFi screens' view of the platform's WifiManager.
 */
public class WifiUtils {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WPA2 = 1;
    public static final int TYPE_WPA = 2;
    public static final int TYPE_WEP = 3;

    private final WifiManager wifiManager;

    private WifiUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils getInstance(Context context) {
        return new WifiUtils(context);
    }

    public boolean isWIFIEnable() {
        return wifiManager.isWifiEnabled();
    }

    /** Asks the platform to turn WiFi on; true when the request was accepted. */
    public boolean enableWIFI() {
        return wifiManager.setWifiEnabled(true);
    }

    public WifiInfo getConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    /** Starts a scan and returns the latest results, empty rather than null. */
    public List<ScanResult> startScanWifi() {
        wifiManager.startScan();
        List<ScanResult> results = wifiManager.getScanResults();
        return results == null ? new ArrayList<ScanResult>() : results;
    }

    public int getEncryptType(ScanResult result) {
        String capabilities = result.capabilities == null ? "" : result.capabilities;
        if (capabilities.contains("WPA2") || capabilities.contains("RSN")) {
            return TYPE_WPA2;
        } else if (capabilities.contains("WPA")) {
            return TYPE_WPA;
        } else if (capabilities.contains("WEP")) {
            return TYPE_WEP;
        }
        return TYPE_NONE;
    }

    public String getEncrypt(int type) {
        switch (type) {
            case TYPE_WPA2:
                return "WPA2";
            case TYPE_WPA:
                return "WPA";
            case TYPE_WEP:
                return "WEP";
            default:
                return "无加密";
        }
    }

    /** The signal as bars out of four. */
    public String getSignal(int level) {
        return (WifiManager.calculateSignalLevel(level, 4) + 1) + "/4";
    }

    /** The dotted form of an IPv4 address packed low byte first, as WifiInfo gives it. */
    public String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
