/*
 * Registers the WiFi receiver for on/off and network-state broadcasts, and keeps it in a static
 * field so that a later call can unregister it.
 */
package com.zennora.connectyq.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.zennora.connectyq.receiver.WifiStateChangedReceiver;

public class ReceiverUtil {
    private static WifiStateChangedReceiver wifiReceiver;

    /** Registers the WiFi receiver on the given context; unregister it on the same context. */
    public static void registerReceiverForWIFI(Context context) {
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Pair each register with an unregister on the same context, because the field holds one
        // receiver and a second register replaces it.
        wifiReceiver = new WifiStateChangedReceiver();
        context.registerReceiver(wifiReceiver, filter);
    }

    public static void unRegisterReceiverForWIFI(Context context) {
        if (wifiReceiver != null) {
            context.unregisterReceiver(wifiReceiver);
            // Cleared so that a repeated unregister does nothing instead of reaching the platform.
            wifiReceiver = null;
        }
    }
}
