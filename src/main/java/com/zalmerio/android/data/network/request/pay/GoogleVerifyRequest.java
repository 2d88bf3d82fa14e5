/*
 * Sends a purchase back for checking, with a transaction id, signed data and a purchase signature.
 * It also carries the inherited operate flag and a separate request signature. The constructor
 * fills the three purchase values, and operate keeps the base default of 1 unless setOperate
 * changes it. toJSONObject writes those four values but not signature, which only Gson's field
 * mapping carries.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleVerifyRequest extends BaseVerifyRequest {
    @SerializedName(value = "transaction_id") int transaction_id;
    /**
     * These two keys keep camelCase on the wire, unlike the snake_case transaction_id, so the
     * annotation values must stay as written when fields are renamed.
     */
    @SerializedName(value = "signedData") String signedData;
    /**
     * Passed in through the constructor and written to JSON, unlike signature, which is set
     * separately and left out of toJSONObject.
     */
    @SerializedName(value = "purchaseSignature") String purchaseSignature;
    @SerializedName(value = "signature") String signature;

    public GoogleVerifyRequest(int transaction_id, String signedData, String purchaseSignature) {
        this.transaction_id = transaction_id;
        this.signedData = signedData;
        this.purchaseSignature = purchaseSignature;
    }

    public String getPurchaseSignature() {
        return purchaseSignature;
    }

    public void setPurchaseSignature(String purchaseSignature) {
        this.purchaseSignature = purchaseSignature;
    }

    public int getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(int transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getSignedData() {
        return signedData;
    }

    public void setSignedData(String signedData) {
        this.signedData = signedData;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "GoogleVerifyRequest {" +
                "transaction_id = " + transaction_id +
                ", signedData = '" + signedData + '\'' +
                ", purchaseSignature = '" + purchaseSignature + '\'' +
                ", operate = " + operate +
                ", signature = '" + signature + '\'' +
                '}';
    }

    /**
     * new GoogleVerifyRequest(7, "d", "s") gives the keys transaction_id 7, signedData "d",
     * purchaseSignature "s" and operate 1. A null string drops its key, and a JSONException yields
     * null.
     */
    public JSONObject toJSONObject() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("transaction_id", transaction_id);
            data.put("signedData", signedData);
            data.put("purchaseSignature", purchaseSignature);
            data.put("operate", operate);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
