package com.live.service.arc;

/**
 * What LiveRoomService.createLinkHelper takes: the presenter's ({@link LinkAnchorProxy}) or the
 * audience's ({@link LinkAudienceProxy}) link-mic view.
 */
public interface LinkProxy extends LiveRoomListener {

    /** Called by LinkBaseBizHelper when an automatic link opens. */
    void setLinkOpenedState(boolean opened);
}
