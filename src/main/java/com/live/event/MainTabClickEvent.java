package com.live.event;

/** A main screen's tab (its view id) tapped again while it shows. */
public class MainTabClickEvent {

    public final int tabId;

    public MainTabClickEvent(int tabId) {
        this.tabId = tabId;
    }
}
