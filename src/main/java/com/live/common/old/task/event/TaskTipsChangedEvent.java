package com.live.common.old.task.event;

import com.lanvalix.event.bus.EventBus;

/** A tip of the room's tasks was seen or cleared: the entries showing the tips count again. */
public class TaskTipsChangedEvent {

    public static void post() {
        EventBus.post(new TaskTipsChangedEvent());
    }
}
