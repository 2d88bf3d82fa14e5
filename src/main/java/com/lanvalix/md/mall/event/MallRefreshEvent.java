/*
 * An event asking the mall's pages to load again; its type says which, and 0 means every page.
 */
package com.lanvalix.md.mall.event;

import base.sys.utils.BaseEvent;

/**
 * The mall's pages load again (type 0: all).
 */
public class MallRefreshEvent extends BaseEvent {

    public final int type;

    /**
     * Private, so instances come only from post.
     */
    private MallRefreshEvent(int type) {
        super(null);
        this.type = type;
    }

    public static void post(int type) {
        new MallRefreshEvent(type).post();
    }
}
