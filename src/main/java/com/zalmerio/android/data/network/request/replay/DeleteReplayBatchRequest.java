/*
 * Lists the live ids whose replays are to be deleted in one call, serialized under live_ids.
 */
package com.zalmerio.android.data.network.request.replay;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class DeleteReplayBatchRequest {

    @SerializedName("live_ids")
    private int[] liveIds;

    public int[] getLiveIds() {
        return liveIds;
    }

    public void setLiveIds(int[] liveIds) {
        this.liveIds = liveIds;
    }

    /**
     * Arrays.toString prints for example liveIds=[3, 8], or liveIds=null when unset.
     */
    @Override
    public String toString() {
        return "DeleteReplayBatchRequest{" + "liveIds=" + Arrays.toString(liveIds) + '}';
    }
}
