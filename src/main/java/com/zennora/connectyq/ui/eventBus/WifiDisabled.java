package com.zennora.connectyq.ui.eventBus;

/**
 * WiFi is fully off.
 */
public class WifiDisabled {
}
