/*
 * Parses a single RedPacketSendModel from the packet key into a BaseResponse subclass via Gson.
 */
package com.zalmerio.android.data.network.response.redpacket;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.redpacket.RedPacketSendModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class RedPacketSendResponse extends BaseResponse {

    /**
     * RedPacketListResponse uses the same key, but here it must be a JSON object; an array there
     * makes Gson parsing fail.
     */
    @SerializedName(value = "packet")
    private RedPacketSendModel redPacketSendModel;

    public RedPacketSendModel getRedPacketSendModel() {
        return redPacketSendModel;
    }

    public void setRedPacketSendModel(RedPacketSendModel redPacketSendModel) {
        this.redPacketSendModel = redPacketSendModel;
    }
}
