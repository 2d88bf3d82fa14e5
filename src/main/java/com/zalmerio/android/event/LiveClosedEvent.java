package com.zalmerio.android.event;

/**
 * Posted on the event bus when the user's own live has closed.
 */
public class LiveClosedEvent {
}
