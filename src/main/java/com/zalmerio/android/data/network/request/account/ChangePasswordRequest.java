/*
 * Carries a phone verification token, a new password and a signature for a password change, and
 * builds a JSON body from the first two. The signature is sent only when the object goes through
 * its Gson field mapping, because toJSONObject leaves it out.
 */
package com.zalmerio.android.data.network.request.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordRequest implements Serializable {

    @SerializedName(value = "phone_verify_token") String toaken;
    @SerializedName(value = "password") String password;
    @SerializedName(value = "signature") String signature;

    public String getToaken() {
        return toaken;
    }

    public void setToaken(String toaken) {
        this.toaken = toaken;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Returns null instead of throwing if org.json rejects a put, and a null token or password
     * removes that key instead of writing a JSON null.
     */
    public JSONObject toJSONObject() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("phone_verify_token", toaken);
            data.put("password", password);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
