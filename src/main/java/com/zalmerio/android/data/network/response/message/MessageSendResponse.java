/*
 * Returns the "created_at" value for a sent message as a long, read through getCreateAt; a missing
 * key leaves 0.
 */
package com.zalmerio.android.data.network.response.message;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

public class MessageSendResponse extends BaseResponse {
    @SerializedName(value = "created_at")
    private long createAt;

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }
}
