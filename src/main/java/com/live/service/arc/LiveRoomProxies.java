package com.live.service.arc;

import com.live.linkmic.gamelink.GameLinkProxy;

/**
 * What a room screen hands LiveRoomService.initService: the room as its common helpers drive it.
 * The presenter's room is also a {@link PresenterRoomProxies} and a {@link BeautyProxy}, the
 * audience's an {@link AudienceRoomProxies} and a {@link HeartGiftProxy}. Both hold the game-link seats.
 */
public interface LiveRoomProxies extends ToolboxProxy, GameLinkProxy {
}
