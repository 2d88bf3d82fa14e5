package com.lanvalix.av.util;

/**
 * Whether a random match is being searched for: set by the match request's reply.
 */
public class AvSearchingStateUtil {

    public enum SearchState {
        Normal,
        Searching
    }

    public static final AvSearchingStateUtil instance = new AvSearchingStateUtil();

    private volatile SearchState state = SearchState.Normal;

    public void setState(SearchState state) {
        this.state = state;
    }

    public SearchState getState() {
        return state;
    }
}
