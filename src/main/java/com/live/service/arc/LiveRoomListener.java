package com.live.service.arc;

import java.util.List;

import base.syncbox.model.live.user.LinkMicUserInfo;

import com.live.event.LiveEvent;
import com.live.linkmic.view.SytaToContainer;

/**
 * The room's link-mic view (LinkBaseFragment), driven by LinkBaseBizHelper: the linked users'
 * video seats, the presenter's square and the link room's skin.
 */
public interface LiveRoomListener extends LiveBizProxy {

    void setSytaToMuted(boolean isMuted);

    /** Reloads the link room's background and skin (LinkBaseBizHelper.getLinkRoomInfo). */
    void refreshBackground();

    /** The multi-link room (its id), its contributors and the presenter's camera state. */
    void updateAnchorSquare(long bizId, List<LinkMicUserInfo> contributors, Boolean isVjVideoHostMocoStarted);

    SytaToContainer getSytaToContainer();

    /** A gift event that the linked users' seats show. */
    void onLiveEvent(LiveEvent event);

    /** Called by LinkBaseBizHelper when an automatic link opens. */
    void setLinkOpenedState(boolean opened);
}
