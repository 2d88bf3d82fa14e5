/*
 * Carries one string from the "time_long" key, exposed through a getter and setter and echoed in
 * toString inside single quotes.
 */
package com.zalmerio.android.data.network.response.live;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

public class LiveBlockResponse extends BaseResponse {

    /**
     * Kept as text, not a number, so any parsing is left to the caller.
     */
    @SerializedName(value = "time_long")
    private String time_long;

    public String getTime_long() {
        return time_long;
    }

    public void setTime_long(String time_long) {
        this.time_long = time_long;
    }

    @Override
    public String toString() {
        return "LiveBlockResponse{" +
                "time_long='" + time_long + '\'' +
                '}';
    }
}
