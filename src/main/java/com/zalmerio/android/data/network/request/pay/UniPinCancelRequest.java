/*
 * Describes a UniPin cancel call for one bill, with a signature field for Gson output;
 * toJSONObject sends only the bill id.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class UniPinCancelRequest {

    @SerializedName("bill_id")
    int billId;

    @SerializedName("signature")
    String signature;



    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }



    /**
     * Yields for example {"bill_id":42} when billId is 42; an unset id gives 0, and a
     * JSONException yields null.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = null;
        try {
             jsonObject = new JSONObject();
            jsonObject.put("bill_id", billId);

        } catch (JSONException e) {
            jsonObject = null;
       }
        return jsonObject;
    }
}
