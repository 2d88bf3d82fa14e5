package com.live.common.old.task.event;

import base.okhttp.utils.BaseResult;

import com.lanvalix.event.bus.EventBus;

/** The daily tasks were asked for again; result tells whether the server answered. */
public class TaskUpdateEvent {
    public final BaseResult result;

    public TaskUpdateEvent(BaseResult result) {
        this.result = result;
    }

    public void post() {
        EventBus.post(this);
    }
}
