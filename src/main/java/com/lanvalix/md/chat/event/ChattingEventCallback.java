/*
 * Receives each chat change as a ChattingEvent, which ChattingListener hands on to it.
 */
package com.lanvalix.md.chat.event;

public interface ChattingEventCallback {
    void onChattingEvent(ChattingEvent event);
}
