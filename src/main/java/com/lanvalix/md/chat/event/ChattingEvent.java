package com.lanvalix.md.chat.event;

/**
 * A change in the user's chats, with the conversation and message it concerns (0 when none).
 */
public class ChattingEvent {
    public final ChattingEventType type;
    public final long convId;
    public final long msgId;

    public ChattingEvent(ChattingEventType type, long convId, long msgId) {
        this.type = type;
        this.convId = convId;
        this.msgId = msgId;
    }
}
