/*
 * Starts an order for one product with a confirm URL, a cancel URL and a signature. There are no
 * constructor arguments, so every value arrives through a setter. toJSONObject writes the product
 * id and both URLs. The signature is left out of it and appears only through Gson's field mapping
 * and toString.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class LINECreateRequest {
    @SerializedName(value = "product_id") int product_id;
    @SerializedName(value = "confirm_url") String confirm_url;
    @SerializedName(value = "cancel_url") String cancel_url;
    @SerializedName(value = "signature") String signature;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getConfirm_url() {
        return confirm_url;
    }

    public void setConfirm_url(String confirm_url) {
        this.confirm_url = confirm_url;
    }

    public String getCancel_url() {
        return cancel_url;
    }

    public void setCancel_url(String cancel_url) {
        this.cancel_url = cancel_url;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "LINECreateRequest {" +
                "product_id = " + product_id +
                ", confirm_url = '" + confirm_url + '\'' +
                ", cancel_url = '" + cancel_url + '\'' +
                ", signature = '" + signature + '\'' +
                '}';
    }

    /**
     * Product 3 with confirm_url set and cancel_url null gives product_id 3 and confirm_url, but
     * no cancel_url key, because org.json drops null values. On a JSONException the method returns
     * null.
     */
    public JSONObject toJSONObject() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("product_id", product_id);
            data.put("confirm_url", confirm_url);
            data.put("cancel_url", cancel_url);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
