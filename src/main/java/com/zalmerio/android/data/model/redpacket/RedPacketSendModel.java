package com.zalmerio.android.data.model.redpacket;

/** The packet of the red packet send reply (RedPacketSendResponse); nothing reads its fields. */
public class RedPacketSendModel {
}
