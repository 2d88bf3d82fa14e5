/*
 * Requests a grab of one red packet by id, with a signature. toJSONObject serializes the object
 * with Gson and parses that text back through the NBS instrumentation wrapper, so the JSON keys
 * come from the annotations.
 */
package com.zalmerio.android.data.network.request.redpacket;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class RedPacketGrabRequest {


    @SerializedName("packet_id")
    int packetId;


    @SerializedName("signature")
    private String signature;

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }


    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Default Gson leaves out a null signature, so packet 7 with no signature gives
     * {"packet_id":7}; a parse failure is printed and null is returned.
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
