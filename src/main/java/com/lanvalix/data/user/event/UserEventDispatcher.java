package com.lanvalix.data.user.event;

/**
 * Tells the app's screens that the user's own state changed.
 */
public class UserEventDispatcher {

    /** The user went invisible or visible again. */
    public static void sendInvisibleEvent() {
        UserEventBus.post();
    }
}
