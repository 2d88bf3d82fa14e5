/*
 * Pairs an SMS token with the code the user entered, plus a signature, and builds a JSON body from
 * the token and code only. A null token or code drops its key from the result, and a JSONException
 * turns the whole result into null.
 */
package com.zalmerio.android.data.network.request.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyPhoneRequest implements Serializable {
    /**
     * The fields are named after the wire keys, so the getters and setters carry underscores.
     */
    @SerializedName(value = "sms_token") String sms_token;
    @SerializedName(value = "sms_code") String sms_code;
    @SerializedName(value = "signature") String signature;

    public String getSms_token() {
        return sms_token;
    }

    public void setSms_token(String sms_token) {
        this.sms_token = sms_token;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public JSONObject toJSONObject() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("sms_token", sms_token);
            data.put("sms_code", sms_code);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
