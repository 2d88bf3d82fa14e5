/*
 * Verifies a UniPin payment by pairing a bill id and signature with the operate value from
 * BaseVerifyRequest. The org.json body from toJSONObject carries bill_id and operate, and toString
 * prints only the bill id.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class UniPinVerifyRequest extends BaseVerifyRequest {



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


    @Override
    public String toString() {
        return "UniPinCreateRequest {" +
                "bill_id = " + billId +
                '}';
    }


    /**
     * Reads operate straight from the superclass field, so whatever value it holds at call time is
     * sent; an exception produces null.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("bill_id", billId);
            jsonObject.put("operate", operate);
        } catch (JSONException e) {
            jsonObject = null;
        }
        return jsonObject;
    }
}
