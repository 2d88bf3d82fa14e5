package com.lanvalix.view.feed.refresh;

/** Shows on the main feed page's tabs whether new posts wait in the follow and hot lists. */
public interface FeedRefresher {

    void showFollowTip(boolean hasNew);

    void showHotTip(boolean hasNew);
}
