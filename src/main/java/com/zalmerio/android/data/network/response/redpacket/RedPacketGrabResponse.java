/*
 * Gson-mapped reply to a red packet grab, adding one integer to BaseResponse's fields.
 */
package com.zalmerio.android.data.network.response.redpacket;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

public class RedPacketGrabResponse extends BaseResponse {

    /**
     * Stays 0 when the JSON omits the key.
     */
    @SerializedName(value = "ruby")
    private int ruby;


    public int getRuby() {
        return ruby;
    }

    public void setRuby(int ruby) {
        this.ruby = ruby;
    }
}
