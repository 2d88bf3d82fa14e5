package com.zalmerio.android.data.network.response.live;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.BaseResponse;

/** The answer to preparing a live: the new live and the address its stream is pushed to. */
public class LivePrepareResponse extends BaseResponse {
    @SerializedName("live")
    private LiveModel live;
    @SerializedName("publish_url")
    private String publishUrl;

    public LiveModel getLive() {
        return live;
    }

    public String getPublishUrl() {
        return publishUrl;
    }
}
