package com.lanvalix.data.user.event;

import core.common.log.Logger;

/**
 * The log of what the user does on the main screens.
 */
public class UserEventLog {

    public static void log(String message) {
        Logger.d("UserEventLog", message);
    }
}
