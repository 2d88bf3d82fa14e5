package com.live.common.old.main.ui;

/**
 * A page of the main screen's tabs: the main screen scrolls it to the top when its tab is chosen
 * again, and a parent page refreshes the child page it shows. A page does only what it overrides.
 */
public interface DiscoverPageSpan {

    default void scrollToTop() {
    }

    default void scrollToTopAndRefresh() {
    }

    default void refreshChildPages() {
    }
}
