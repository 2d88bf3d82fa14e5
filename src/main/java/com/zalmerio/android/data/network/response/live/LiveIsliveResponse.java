/*
 * Wraps the single live-session model found under the "live" key, with accessors named after the
 * model type rather than the field, and a one-field debug string.
 */
package com.zalmerio.android.data.network.response.live;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class LiveIsliveResponse extends BaseResponse {

    @SerializedName(value = "live")
    private LiveModel live;

    public LiveModel getLiveModel() {
        return live;
    }

    public void setLiveModel(LiveModel thelive) {
        this.live = thelive;
    }

    @Override
    public String toString()
    {
        return "LiveIsliveResponse [live = " + this.live + "]";
    }
}
