/*
 * Describes sending a red packet into a live room: live and room ids, a total ruby amount, a total
 * size and a signature. The same Gson round trip as the grab request turns it into a JSONObject,
 * so every annotated field, signature included, reaches the output when set.
 */
package com.zalmerio.android.data.network.request.redpacket;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class RedPacketSendRequest {


    @SerializedName("live_id")
    private int liveId;


    @SerializedName("room_id")
    private int roomId;

    @SerializedName("total_ruby")
    private int totalRuby;

    @SerializedName("total_size")
    private int totalSize;

    @SerializedName("signature")
    private String signature;

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getTotalRuby() {
        return totalRuby;
    }

    public void setTotalRuby(int totalRuby) {
        this.totalRuby = totalRuby;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * A fresh Gson is built per call; with liveId 5, roomId 9, totalRuby 100, totalSize 10 and no
     * signature the text is {"live_id":5,"room_id":9,"total_ruby":100,"total_size":10}. On
     * JSONException the trace is printed and null comes back.
     */
    public JSONObject toJSONObject() {

        Gson gson = new Gson();
        String strObj = gson.toJson(this);
        JSONObject jsonObject = null;
        try {
            jsonObject = NBSJSONObjectInstrumentation.init(strObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
