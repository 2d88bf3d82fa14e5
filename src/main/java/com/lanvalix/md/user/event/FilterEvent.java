package com.lanvalix.md.user.event;

/**
 * The user filter's choice, posted when it changes.
 */
public class FilterEvent {

    private final int filter;

    public FilterEvent(int filter) {
        this.filter = filter;
    }

    public int getFilter() {
        return filter;
    }
}
