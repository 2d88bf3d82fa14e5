/*
 * Carries a PayPal failure report with user, bill and signature fields, which Gson can serialize
 * under their annotated keys, while toJSONObject builds a separate org.json form holding only
 * user_id and bill_id.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPalFailureRequest {

    @SerializedName("user_id")
    int user_id;

    @SerializedName("bill_id")
    int bill_id;

    @SerializedName("signature")
    String signature;


    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getBill_id() {
        return bill_id;
    }

    public void setBill_id(int bill_id) {
        this.bill_id = bill_id;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }


    /**
     * Returns a new object on each call; on JSONException the result is null, so callers must
     * check it before use.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("user_id", user_id);
            jsonObject.put("bill_id", bill_id);
        } catch (JSONException e) {
            jsonObject = null;
        }
        return jsonObject;
    }
}
