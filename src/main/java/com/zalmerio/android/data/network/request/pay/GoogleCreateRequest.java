/*
 * Asks for a purchase record for one product, carrying a product id, a payload string and a
 * signature. The constructor sets the first two, and the signature stays null until setSignature
 * is called. toJSONObject sends only product_id and payload, so the signature travels only through
 * Gson's field mapping.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleCreateRequest {
    @SerializedName(value = "product_id") int product_id;
    @SerializedName(value = "payload") String payload;
    @SerializedName(value = "signature") String signature;

    public GoogleCreateRequest(int product_id, String payload) {
        this.product_id = product_id;
        this.payload = payload;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "GoogleCreateRequest {" +
                "product_id = " + product_id +
                ", payload = '" + payload + '\'' +
                ", signature = '" + signature + '\'' +
                '}';
    }

    /**
     * product_id is always written, even when it is 0, while a null payload drops its key. For
     * example, (42, null) yields only product_id 42. A JSONException yields null.
     */
    public JSONObject toJSONObject() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("product_id", product_id);
            data.put("payload", payload);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
