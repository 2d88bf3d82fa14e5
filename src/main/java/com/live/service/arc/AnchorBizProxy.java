package com.live.service.arc;

import com.live.bottommenu.BottomPanel;

import rx.functions.Action1;

/**
 * The presenter's bottom bar (BottomBarAnchorFragment), driven by BottomBarAnchorBizHelper: its
 * panels (beauty, make-up), the toolbox, the link callers' count and the PK buttons.
 */
public interface AnchorBizProxy extends BottomBarProxy {

    /** The bar's panel of that class, made on first use; callback gets it once it is shown. */
    <T extends BottomPanel> T getPanel(Class<T> clazz, Action1<T> callback);

    void showAnchorToolbox(boolean withLink);

    void showMakeUpCollection();

    void hideToolbox();

    void updateItemsWhenObsChanged();

    void updateLinkCallerCount(int count);

    void onDailyTaskUpdate();

    void updateRandomPkWaitingButton(boolean randomPkWaiting);

    void setAnchorBottomBarGiftSendActive(boolean hasPlayMsg);

    void showFaceMaskButton(boolean show);
}
