/*
 * Adds nothing, so any implementation also serves as a ChattingEventCallback.
 */
package com.lanvalix.md.chat.event;

public interface ChattingEventListener extends ChattingEventCallback {
}
