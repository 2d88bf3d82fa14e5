/*
 * Sends a bill back for checking with a pay type, user id, bill id and transaction id, plus the
 * inherited operate flag and a signature. Unlike the Mol cancel and failure requests, the ids here
 * are strings, so their JSON values are strings. Every value is set through a setter, and operate
 * starts at 1 from the base class. toJSONObject writes everything but the signature.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class MolVerifyRequest extends BaseVerifyRequest {
    /**
     * Defaults to 0 when never set and is always written, unlike the string ids, which drop out of
     * the JSON when null.
     */
    @SerializedName(value = "pay_type") int pay_type;
    @SerializedName(value = "user_id") String user_id;
    @SerializedName(value = "bill_id") String bill_id;
    @SerializedName(value = "transaction_id") String transaction_id;
    @SerializedName(value = "signature") String signature;

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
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
     * Prints the ids without quotes, so the id "10" shows as 10 and a null id as null.
     */
    @Override
    public String toString() {
        return "MolVerifyRequest {" +
                "user_id = " + user_id +
                ", pay_type = " + pay_type +
                ", bill_id = " + bill_id +
                ", transaction_id = " + transaction_id +
                ", operate = " + operate +
                ", signature = '" + signature + '\'' +
                '}';
    }

    /**
     * pay_type 2, user_id "10", bill_id null and transaction_id "t" give pay_type 2, user_id "10",
     * transaction_id "t" and operate 1. There is no bill_id key, since null values are dropped. A
     * JSONException yields null.
     */
    public JSONObject toJSONObject() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("pay_type", pay_type);
            data.put("user_id", user_id);
            data.put("bill_id", bill_id);
            data.put("transaction_id", transaction_id);
            data.put("operate", operate);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
