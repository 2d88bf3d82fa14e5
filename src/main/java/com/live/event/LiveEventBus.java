package com.live.event;

import com.lanvalix.event.bus.EventBus;

/**
 * A live event for the main screens on the event bus: its type and, within the type, its code
 * (type 3: switch the main page; code 110/111 a home tab, 112 the discover page).
 */
public class LiveEventBus {
    private final int type;
    private final int code;

    public LiveEventBus(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public static void post(int type, int code) {
        EventBus.post(new LiveEventBus(type, code));
    }
}
