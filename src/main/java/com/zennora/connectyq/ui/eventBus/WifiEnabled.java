package com.zennora.connectyq.ui.eventBus;

/**
 * WiFi is fully on.
 */
public class WifiEnabled {
}
