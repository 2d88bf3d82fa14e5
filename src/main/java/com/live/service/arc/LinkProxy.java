package com.live.service.arc;

/**
 * What LiveRoomService.createLinkHelper takes: the presenter's ({@link LinkAnchorProxy}) or the
 * audience's ({@link LinkAudienceProxy}) link-mic view.
 */
public interface LinkProxy extends LiveRoomListener {
}
