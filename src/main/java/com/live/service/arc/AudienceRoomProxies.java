package com.live.service.arc;

/** The audience's room screen, as LiveRoomService's helpers drive it. */
public interface AudienceRoomProxies extends LiveRoomProxies, AudienceBizProxy {
}
