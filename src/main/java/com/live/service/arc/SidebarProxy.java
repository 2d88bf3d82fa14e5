package com.live.service.arc;

/**
 * The room's side bar: shows the presenter's notice.
 */
public interface SidebarProxy extends LiveBizProxy {

    void updateDesc(String desc);
}
