package com.zalmerio.android.data.model.guide;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An event the room advertises: its icon, the link it opens, and the window (ms) and status (1 on)
 * in which it shows.
 */
public class ActivityGuideModel implements Serializable {
    @SerializedName("icon")
    private String icon;
    @SerializedName("url")
    private String url;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("status")
    private int status;

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }
}
