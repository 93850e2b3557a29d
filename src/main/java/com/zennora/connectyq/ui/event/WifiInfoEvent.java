package com.zennora.connectyq.ui.event;

import com.zennora.connectyq.ui.entity.WiFi;

/**
 * Hands the network check the WiFi it checks.
 */
public class WifiInfoEvent {
    private final WiFi wiFi;

    public WifiInfoEvent(WiFi wiFi) {
        this.wiFi = wiFi;
    }

    public WiFi getWiFi() {
        return wiFi;
    }
}
