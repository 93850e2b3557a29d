package com.zennora.connectyq.ui.eventBus;

/**
 * WiFi has lost its network.
 */
public class WifiDisconnection {
}
