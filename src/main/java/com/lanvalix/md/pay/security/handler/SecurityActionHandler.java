package com.lanvalix.md.pay.security.handler;

import com.lanvalix.md.pay.security.event.SecurityPasswordIgnoreEvent;

/**
 * Lets a checked action go on: its screen takes it back by its type (2 the diamond exchange, 3 the
 * cash-out) from the {@link SecurityPasswordIgnoreEvent}.
 */
public class SecurityActionHandler {

    public static void handleAction(int bizType, Object data) {
        new SecurityPasswordIgnoreEvent(bizType, data).post();
    }
}
