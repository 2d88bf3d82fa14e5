/*
 * Holds a list of RedPacketModel entries that Gson parses from the JSON array under the key
 * packet, alongside the fields BaseResponse supplies.
 */
package com.zalmerio.android.data.network.response.redpacket;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.redpacket.RedPacketModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class RedPacketListResponse extends BaseResponse {

    /**
     * No default list is created, so this is null when the key is absent.
     */
    @SerializedName(value = "packet")
    private ArrayList<RedPacketModel> redPacketList;

    public ArrayList<RedPacketModel> getRedPacketList() {
        return redPacketList;
    }

    public void setRedPacketList(ArrayList<RedPacketModel> redPacketList) {
        this.redPacketList = redPacketList;
    }
}
