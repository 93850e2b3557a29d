package com.zennora.connectyq.ui.eventBus;

/**
 * WiFi has connected to a network.
 */
public class WifiConnection {
}
