package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

/** The backend's transaction for a store purchase, and the payload the store is to sign with it. */
public class GoogleCreateResponse extends BaseResponse {
    @SerializedName("transaction_id")
    private int transactionId;
    @SerializedName("payload")
    private String payload;

    public int getTransactionId() {
        return transactionId;
    }

    public String getPayload() {
        return payload;
    }
}
