package com.live.common.old.main.ui;

/**
 * The main screen's live page: the guide to the rooms living now, and the default live tab.
 */
public interface MainPageCallback {

    /**
     * False while there is nothing to show yet.
     */
    boolean showLivingLatestGuide();

    boolean selectDefaultLiveTab();
}
