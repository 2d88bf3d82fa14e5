package com.live.common.ui.redpacket.model;

import com.lanvalix.data.user.model.UserInfo;

/** A red envelope sent into the room (a room message): who sent it, its coins and shares, and whether it is a super party's. */
public class RedEnvelopeMsg {
    public long envelopeId;
    public UserInfo sender;
    public long coins;
    public int count;
    public boolean superParty;
}
