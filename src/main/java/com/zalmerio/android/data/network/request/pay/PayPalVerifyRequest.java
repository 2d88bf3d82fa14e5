/*
 * Holds a PayPal verification request, adding bill, transaction and signature fields to the
 * operate value inherited from BaseVerifyRequest. The annotated fields feed Gson, toString gives a
 * log line, and toJSONObject builds an org.json body from transaction_id, bill_id and operate.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPalVerifyRequest extends BaseVerifyRequest {

    @SerializedName("bill_id")
    int bill_id;

    @SerializedName("transaction_id")
    String transaction_id;

    @SerializedName("signature")
    String signature;

    public int getBill_id() {
        return bill_id;
    }

    public void setBill_id(int bill_id) {
        this.bill_id = bill_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }



    /**
     * Quotes the string fields, so a null transaction id shows as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "PayPalVerifyRequest {" +
                "transaction_id = '" + transaction_id + '\'' +
                ", bill_id = " + bill_id +
                ", operate = " + operate +
                ", signature = '" + signature + '\'' +
                '}';
    }

    /**
     * The catch turns any JSONException into a null result instead of a partly filled object.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("transaction_id", transaction_id);
            jsonObject.put("bill_id", bill_id);
            jsonObject.put("operate", operate);
        } catch (JSONException e) {
            jsonObject = null;
        }
        return jsonObject;
    }
}
