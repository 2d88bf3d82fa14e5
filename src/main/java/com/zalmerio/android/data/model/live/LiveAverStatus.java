/*
 * Carries averaged frames per second, fluency and bitrate, plus a list of LiveStreamStatusModel
 * entries under the data key, all read by Gson from JSON.
 */
package com.zalmerio.android.data.model.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveAverStatus {

    /**
     * Boxed Integer fields stay null when the JSON omits their key, so callers must check before
     * unboxing.
     */
    @SerializedName(value = "aver_fps")
    private Integer averFps;

    @SerializedName(value = "aver_fluency")
    private Integer averFluency;

    /**
     * The explicit null is the same as the default: the list is null, not empty, when data is
     * absent. toString prints each entry through that entry's own toString.
     */
    @SerializedName(value = "data")
    private List<LiveStreamStatusModel> data = null;

    @SerializedName(value = "aver_bitrate")
    private Integer averBitrate;

    public Integer getAverFps() {
        return averFps;
    }

    public void setAverFps(Integer averFps) {
        this.averFps = averFps;
    }

    public Integer getAverFluency() {
        return averFluency;
    }

    public void setAverFluency(Integer averFluency) {
        this.averFluency = averFluency;
    }

    public List<LiveStreamStatusModel> getData() {
        return data;
    }

    public void setData(List<LiveStreamStatusModel> data) {
        this.data = data;
    }

    public Integer getAverBitrate() {
        return averBitrate;
    }

    public void setAverBitrate(Integer averBitrate) {
        this.averBitrate = averBitrate;
    }

    @Override
    public String toString() {
        return "LiveAverStatus{" +
                "averFps=" + averFps +
                ", averFluency=" + averFluency +
                ", data=" + data +
                ", averBitrate=" + averBitrate +
                '}';
    }
}
