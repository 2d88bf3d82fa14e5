/*
 * Names a bill to cancel by user id and bill id, both ints, plus a signature. toJSONObject sends
 * the two ids and leaves out the signature, which only Gson's field mapping carries.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class MolCancelRequest {
    @SerializedName(value = "user_id") int user_id;
    @SerializedName(value = "bill_id") int bill_id;
    @SerializedName(value = "signature") String signature;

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
     * Both ids are primitives, so both keys are always present, as 0 when unset. The method
     * returns null only if org.json throws.
     */
    public JSONObject toJSONObject() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("user_id", user_id);
            data.put("bill_id", bill_id);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
