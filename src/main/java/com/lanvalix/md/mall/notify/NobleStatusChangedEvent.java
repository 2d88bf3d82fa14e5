package com.lanvalix.md.mall.notify;

import base.sys.utils.BaseEvent;

/**
 * The user's noble of a rank (an invalid rank: any) changed.
 */
public class NobleStatusChangedEvent extends BaseEvent {

    public final int rank;

    public NobleStatusChangedEvent(int rank) {
        super(null);
        this.rank = rank;
    }
}
