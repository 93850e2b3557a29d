package com.zennora.connectyq.ui.event;

/**
 * Asks the guide to move to its next page.
 */
public class GuideEvent {
}
