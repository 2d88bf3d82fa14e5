package com.lanvalix.data.user.event;

import com.lanvalix.event.bus.EventBus;

/**
 * Posted when the signed-in user's profile or balances have changed.
 */
public class UserEventBus {

    public static void post() {
        EventBus.post(new UserEventBus());
    }
}
