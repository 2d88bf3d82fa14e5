package com.lanvalix.md.user.search;

import com.lanvalix.data.user.model.MDBaseUser;
import com.lanvalix.event.bus.EventBus;

/**
 * Hands a user picked in a search to the screen that asked for one (a post's mention, by its mode).
 */
public class ContactSelector {

    /** The picked user and the mode the search was opened with. */
    public static class SearchResult {
        public final int mode;
        public final MDBaseUser userData;

        public SearchResult(int mode, MDBaseUser userData) {
            this.mode = mode;
            this.userData = userData;
        }
    }

    public static void onUserSelected(int mode, MDBaseUser user) {
        EventBus.post(new SearchResult(mode, user));
    }
}
