package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

/** A UniPin order made at the backend: its id and the page that takes its payment. */
public class UniPinCreateResponse extends BaseResponse {
    @SerializedName(value = "order_id")
    private String orderId;

    @SerializedName(value = "url")
    private String url;

    public String getOrderId() {
        return orderId;
    }

    public String getUrl() {
        return url;
    }
}
