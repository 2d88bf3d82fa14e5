/*
 * Reports a failed order by id, with a signature. Its fields and JSON shape match
 * LINECancelRequest: only order_id is written by toJSONObject.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class LINEFailureRequest {
    @SerializedName(value = "order_id") int order_id;
    @SerializedName(value = "signature") String signature;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * An unset id is written as 0, and the signature never appears in the returned object. A
     * JSONException yields null.
     */
    public JSONObject toJSONObject() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("order_id", order_id);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
