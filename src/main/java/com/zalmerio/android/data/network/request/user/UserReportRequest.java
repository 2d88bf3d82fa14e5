package com.zalmerio.android.data.network.request.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Body that reports a user, with the reason type and the live it happened in. */
public class UserReportRequest implements Serializable {
    @SerializedName("user_id")
    private int userId;
    @SerializedName("report_type")
    private int reportType;
    @SerializedName("live_id")
    private int liveId;

    public UserReportRequest(int userId, int reportType, int liveId) {
        this.userId = userId;
        this.reportType = reportType;
        this.liveId = liveId;
    }

    public int getUserId() {
        return userId;
    }
}
