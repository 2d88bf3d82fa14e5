/*
 * Groups three nested objects from a stream-status reply: the status, the platform and device
 * statistics. Each is decoded into its own model type and stays null when its key is absent.
 * toString joins all three into one labeled line for logging.
 */
package com.zalmerio.android.data.network.response.live;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.live.LiveAverStatus;
import com.zalmerio.android.data.model.live.LiveDeviceStatistics;
import com.zalmerio.android.data.model.live.LiveStatusPlatform;
import com.zalmerio.android.data.network.response.BaseResponse;

public class LiveStreamStatusResponse extends BaseResponse {

    @SerializedName(value = "status")
    private LiveAverStatus status;

    @SerializedName(value = "platform")
    private LiveStatusPlatform platform;

    @SerializedName(value = "statistics")
    private LiveDeviceStatistics statistics;

    public LiveAverStatus getStatus() {
        return status;
    }

    public void setStatus(LiveAverStatus status) {
        this.status = status;
    }

    public LiveStatusPlatform getPlatform() {
        return platform;
    }

    public void setPlatform(LiveStatusPlatform platform) {
        this.platform = platform;
    }

    public LiveDeviceStatistics getStatistics() {
        return statistics;
    }

    public void setStatistics(LiveDeviceStatistics statistics) {
        this.statistics = statistics;
    }

    @Override
    public String toString() {
        // With all three set this gives "LiveStreamStatusResponse{status=S, platform=P,
        // statistics=D}", where S, P and D come from each model's own toString.
        return "LiveStreamStatusResponse{" +
                "status=" + status +
                ", platform=" + platform +
                ", statistics=" + statistics +
                '}';
    }
}
