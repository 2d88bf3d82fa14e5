package com.lanvalix.md.noble;

import base.sys.utils.BaseEvent;

/**
 * The shop's goods changed for the pages that sell them; type 1: a renewal discount was used up.
 */
public class GoodsUpdateEvent extends BaseEvent {

    public final int type;

    public GoodsUpdateEvent(int type) {
        super(null);
        this.type = type;
    }
}
