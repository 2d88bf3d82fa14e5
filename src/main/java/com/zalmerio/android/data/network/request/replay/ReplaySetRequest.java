/*
 * Carries a single int flag, sent as isreplay; toString prints it for logging, and 0 is sent when
 * it is never set.
 */
package com.zalmerio.android.data.network.request.replay;

import com.google.gson.annotations.SerializedName;

public class ReplaySetRequest {

    @SerializedName("isreplay")
    private int isreplay;

    public int getIsreplay() {
        return isreplay;
    }

    public void setIsreplay(int isreplay) {
        this.isreplay = isreplay;
    }

    @Override
    public String toString() {
        return "ReplaySetRequest{" + "isreplay=" + isreplay + '}';
    }
}
