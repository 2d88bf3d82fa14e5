package com.live.service.arc;

/** The presenter's room screen, as LiveRoomService's helpers drive it. */
public interface PresenterRoomProxies extends LiveRoomProxies, PresenterProxy {
}
