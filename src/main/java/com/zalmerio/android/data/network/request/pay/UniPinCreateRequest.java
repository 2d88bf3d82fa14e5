/*
 * Collects the message, return URL, channel and signature for creating a UniPin payment. Gson
 * reads all four annotated fields, while toString and toJSONObject both cover only message,
 * url_return and channel.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class UniPinCreateRequest {


    @SerializedName("message")
    String message;

    @SerializedName("url_return")
    String urlReturn;

    @SerializedName("channel")
    String channel;

    @SerializedName("signature")
    String signature;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrlReturn() {
        return urlReturn;
    }

    public void setUrlReturn(String urlReturn) {
        this.urlReturn = urlReturn;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Wraps each value in single quotes, so unset fields print as 'null'.
     */
    @Override
    public String toString() {
        return "UniPinCreateRequest {" +
                "message = '" + message + '\'' +
                ", url_return = '" + urlReturn + '\'' +
                ", channel = '" + channel + '\'' +
                '}';
    }

    /**
     * With Android's org.json, putting a null string removes the key, so any of the three fields
     * left unset is absent from the result rather than sent as null. A JSONException gives a null
     * return.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("message", message);
            jsonObject.put("url_return", urlReturn);
            jsonObject.put("channel", channel);
        } catch (JSONException e) {
            jsonObject = null;
        }
        return jsonObject;
    }
}
