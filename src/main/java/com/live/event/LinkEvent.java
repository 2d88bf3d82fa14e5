/*
 * Carries link-list notifications over the event bus. Each static helper builds a LinkEvent of the
 * given type and posts it, filling either the user ID list or the count; the other stays null or
 * 0.
 */
package com.live.event;

import com.lanvalix.event.bus.EventBus;

import java.util.List;

public class LinkEvent {

    public LinkEventType type;
    public List<Long> userIds;
    /**
     * Set only by the count constructor; stays 0 otherwise.
     */
    public int count;

    public LinkEvent(LinkEventType type) {
        this.type = type;
    }

    public LinkEvent(LinkEventType type, List<Long> userIds) {
        this.type = type;
        this.userIds = userIds;
    }

    public LinkEvent(LinkEventType type, int count) {
        this.type = type;
        this.count = count;
    }

    public static void post(LinkEventType type) {
        EventBus.post(new LinkEvent(type));
    }

    public static void postWithUserIds(LinkEventType type, List<Long> userIds) {
        EventBus.post(new LinkEvent(type, userIds));
    }

    public static void postWithCount(LinkEventType type, int count) {
        EventBus.post(new LinkEvent(type, count));
    }

    public enum LinkEventType {
        LINK_LINKED_INVITE_UPDATE,
        LINK_CALLER_LIST_CHANGED,
        LINK_CALLER_LIST_COUNT_UPDATE,
        LINK_LIST_CLOSE_EVENT
    }
}
