package com.live.service.arc;

import base.sys.utils.ReqGenerate;

/**
 * The anonymous helper's proxy that LiveRoomService creates for each room: it has no view, only
 * its own page tag.
 */
public class AnonymousProxy implements AnonymousBizProxy {

    private final String pageTag = ReqGenerate.genPageTag(AnonymousProxy.class.getName());

    @Override
    public String getPageTag() {
        return pageTag;
    }
}
