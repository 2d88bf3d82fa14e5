package com.live.common.old.main.ui.tab;

/**
 * The main screen, as its tab pages call it: the return-to-top tip over the home tab, the move to
 * the feed tab, and leaving the app.
 */
public interface MainTabListener {

    /** The home list asks for the return-to-top tip again. */
    void onTipsRefresh();

    /** The first-time guide to the feed: the feed tab is shown. */
    void onSwitchToFeed();

    void onExitRequest();
}
