package com.zalmerio.android.data.model.chatroom;

import com.google.gson.annotations.SerializedName;

/**
 * Type 700: a barrage, a paid message that floats across the room. barrageType 1 only floats,
 * 3 only goes into chat, 4 is a red packet's notice; a system barrage has no sender to open.
 */
public class BarrageChatModel extends PubChatModel {
    @SerializedName("barrage_type")
    protected int barrageType;

    @SerializedName("system")
    protected boolean systemMsg;

    public BarrageChatModel() {
        super();
        this.type = 700;
    }

    public int getBarrageType() {
        return barrageType;
    }

    public boolean isSystemMsg() {
        return systemMsg;
    }
}
