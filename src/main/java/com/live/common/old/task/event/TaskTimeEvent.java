package com.live.common.old.task.event;

import com.lanvalix.event.bus.EventBus;

/**
 * The viewer's heart gift task (HeartGiftBizHelper): type 0 carries the time used in the current
 * 30 s cycle (TaskProgressView draws it as the task's progress), type 1 the heart gifts held.
 */
public class TaskTimeEvent {

    public static final int TYPE_TIME = 0;
    public static final int TYPE_GIFT_COUNT = 1;

    public final int type;
    /** Milliseconds used in the 30000 ms cycle. */
    public final long time;
    public final int giftCount;
    public final boolean hasHeartGift;

    private TaskTimeEvent(int type, long time, int giftCount, boolean hasHeartGift) {
        this.type = type;
        this.time = time;
        this.giftCount = giftCount;
        this.hasHeartGift = hasHeartGift;
    }

    public static void post(long time, int heartGiftCount, boolean hasHeartGift) {
        EventBus.post(new TaskTimeEvent(TYPE_TIME, time, heartGiftCount, hasHeartGift));
    }

    public static void postGiftCount(int count) {
        EventBus.post(new TaskTimeEvent(TYPE_GIFT_COUNT, 0, count, count > 0));
    }
}
