package com.lanvalix.md.pay.security.event;

import base.sys.utils.BaseEvent;

/**
 * The security password check of an action has passed (or there is no password to ask): the
 * screen that asked goes on with the action of its type and its data.
 */
public class SecurityPasswordIgnoreEvent extends BaseEvent {

    private final int type;
    private final Object data;

    public SecurityPasswordIgnoreEvent(int type, Object data) {
        super(null);
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    /** The action's data when it is of the given class, else null. */
    public <T> T getData(Class<T> clazz) {
        return clazz.isInstance(data) ? clazz.cast(data) : null;
    }
}
