package com.lanvalix.md.chat.event;

/**
 * What changed in the user's chats.
 */
public enum ChattingEventType {
    RECEIVE,
    SET_ZERO,
    CONV_UPDATE,
    MSG_UPDATE,
    COIN_UPDATE
}
