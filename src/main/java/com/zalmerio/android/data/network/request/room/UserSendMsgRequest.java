/*
 * Builds a chat message for a room with message type, public subtype and text, serialized with
 * Gson keys from the annotations.
 */
package com.zalmerio.android.data.network.request.room;

import com.google.gson.annotations.SerializedName;

public class UserSendMsgRequest {

    /**
     * Kept private, so callers outside this class pass the raw numbers 1, 2 or 3 to setMsgType.
     */
    private static final int PRIVATE_MSG = 1;
    private static final int PUBLIC_MSG = 2;
    private static final int SYSTEM_MSG = 3;

    /**
     * Starts at 2, so a request whose type is never set goes out as a public message.
     */
    @SerializedName("msg_type")
    private int msgType = PUBLIC_MSG;

    @SerializedName("room_id")
    private int roomId;

    @SerializedName("msg_public_type")
    private int msgPublicType;


    @SerializedName("content")
    private String content;



    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getMsgPublicType() {
        return msgPublicType;
    }

    public void setMsgPublicType(int msgPublicType) {
        this.msgPublicType = msgPublicType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
