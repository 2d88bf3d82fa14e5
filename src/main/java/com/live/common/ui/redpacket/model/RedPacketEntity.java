package com.live.common.ui.redpacket.model;

/** A red packet sent in a room, as its barrage tells it: who sent it and how many coins it holds. */
public class RedPacketEntity {
    public long senderUid;
    public String senderName;
    public long coins;

    @Override
    public String toString() {
        return senderName + " sent a red packet of " + coins;
    }
}
