package com.zego.zegoliveroom.entity;

/**
 * Stand-in for the Zego live-room SDK's stream description (no registry serves the SDK): a stream
 * in a room, who publishes it and the extra information its publisher set.
 */
public class ZegoStreamInfo {

    public String userID;
    public String userName;
    public String streamID;
    public String extraInfo;
}
