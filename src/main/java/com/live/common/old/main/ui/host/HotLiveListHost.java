package com.live.common.old.main.ui.host;

/**
 * The page around the hot live list, which shows what the list asks for on top of it.
 */
public interface HotLiveListHost {

    /** The first-time guide to the feed. */
    void showFeedGuide();

    /** The hint that leads back to the top of the list. */
    void returnToTop();
}
