/*
 * Starts an order for one product with a metadata id string and a signature. toJSONObject sends
 * only product_id and metadata_id. The signature stays out of it and appears only in toString and
 * Gson's field mapping.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPalCreateRequest {
    @SerializedName(value = "product_id") int product_id;
    @SerializedName(value = "metadata_id") String metadata_id;
    @SerializedName(value = "signature") String signature;

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getMetadata_id() {
        return metadata_id;
    }

    public void setMetadata_id(String metadata_id) {
        this.metadata_id = metadata_id;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "PayPalCreateRequest {" +
                "product_id = " + product_id +
                ", metadata_id = '" + metadata_id + '\'' +
                ", signature = '" + signature + '\'' +
                '}';
    }

    /**
     * product_id is always present, as 0 if unset, while a null metadata_id drops its key. For
     * example, product 5 with no metadata id gives only product_id 5. A JSONException yields null.
     */
    public JSONObject toJSONObject() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("product_id", product_id);
            data.put("metadata_id", metadata_id);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }
}
