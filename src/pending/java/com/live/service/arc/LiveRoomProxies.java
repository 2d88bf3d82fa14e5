package com.live.service.arc;

/**
 * What a room screen hands LiveRoomService.initService: the room as its common helpers drive it.
 * The presenter's room is also a {@link PresenterRoomProxies} and a {@link BeautyProxy}, the
 * audience's an {@link AudienceRoomProxies} and a {@link HeartGiftProxy}.
 */
public interface LiveRoomProxies extends ToolboxProxy {
}
