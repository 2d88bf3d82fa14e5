package com.lanvalix.md.chat.event;

/**
 * Hands the chat events a screen's receiver gets to that screen.
 */
public class ChattingListener {

    private final ChattingEventCallback callback;

    public ChattingListener(ChattingEventCallback callback) {
        this.callback = callback;
    }

    void onChattingEvent(ChattingEvent event) {
        callback.onChattingEvent(event);
    }
}
