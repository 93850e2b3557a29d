/*
 * Turns two platform broadcasts into bus events. A WiFi on/off change posts WifiEnabled or
 * WifiDisabled. A network-state change sets Constant.isWifiConnection and then posts
 * WifiConnection or WifiDisconnection. The flag is written before each post, so a subscriber that
 * reads it sees the new value.
 */
package com.zennora.connectyq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.zennora.connectyq.ui.eventBus.WifiConnection;
import com.zennora.connectyq.ui.eventBus.WifiDisabled;
import com.zennora.connectyq.ui.eventBus.WifiDisconnection;
import com.zennora.connectyq.ui.eventBus.WifiEnabled;
import com.zennora.connectyq.util.Constant;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns the platform's WiFi-state and network-state broadcasts into EventBus events, and keeps
 * Constant.isWifiConnection.
 */
public class WifiStateChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Only the two settled states post an event; ENABLING, DISABLING and the UNKNOWN
            // default post nothing.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            if (state == WifiManager.WIFI_STATE_ENABLED) {
                EventBus.getDefault().post(new WifiEnabled());
            } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                EventBus.getDefault().post(new WifiDisabled());
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A broadcast without network info is ignored and leaves the flag unchanged.
            if (info == null) {
                return;
            }
            if (info.isConnected()) {
                Constant.isWifiConnection = true;
                EventBus.getDefault().post(new WifiConnection());
            } else if (info.getState() == NetworkInfo.State.DISCONNECTED) {
                Constant.isWifiConnection = false;
                EventBus.getDefault().post(new WifiDisconnection());
            }
        }
    }
}
