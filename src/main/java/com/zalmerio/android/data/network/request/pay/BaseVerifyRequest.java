/*
 * Holds the operate value, starting at 1, which the verify requests extending this class write
 * into their JSON bodies.
 */
package com.zalmerio.android.data.network.request.pay;

import com.google.gson.annotations.SerializedName;

public class BaseVerifyRequest {
    @SerializedName(value = "operate") int operate = 1;//校验标志

    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }
}
