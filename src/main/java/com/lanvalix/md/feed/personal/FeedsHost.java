package com.lanvalix.md.feed.personal;

/** The screen that holds a user's feed list: its loading dialog, title and who may see all the feeds. */
public interface FeedsHost {

    void showLoading();

    void hideLoading();

    /** True when the viewer may page through all the user's feeds, not only the first ones. */
    boolean canViewAllFeeds();

    void updateTitle(String userName);
}
