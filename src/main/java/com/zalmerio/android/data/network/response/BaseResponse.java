package com.zalmerio.android.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * The fields every API reply carries: its result code, 1 when the request succeeded.
 */
public class BaseResponse {
    @SerializedName(value = "code")
    private int code;

    public int getCode() {
        return code;
    }
}
