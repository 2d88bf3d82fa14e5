package com.live.service.arc;

/**
 * The room's bottom bar, the presenter's and the audience's.
 */
public interface BottomBarProxy extends LiveBizProxy {

    void initBottomBar();

    void updateLinkItem(boolean isLinked);

    void showGuideTips(String tipsKey);

    void dismissAllGuideTips();
}
