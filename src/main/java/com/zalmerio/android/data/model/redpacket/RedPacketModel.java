package com.zalmerio.android.data.model.redpacket;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.SimpleUserModel;

import java.io.Serializable;

/**
 * A red packet dropped in the room: who sent it and its id to grab.
 */
public class RedPacketModel implements Serializable {
    @SerializedName("red_packet_id")
    private String redPacketId;
    @SerializedName("user")
    private SimpleUserModel simpleUserModel;

    public String getRedPacketId() {
        return redPacketId;
    }

    public SimpleUserModel getSimpleUserModel() {
        return simpleUserModel;
    }
}
