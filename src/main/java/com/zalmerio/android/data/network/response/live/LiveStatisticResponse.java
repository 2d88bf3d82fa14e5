/*
 * Collects the counters reported for a live session (followers, coins, views, likes and a
 * duration) along with a display flag. Every field is primitive, so a key missing from the reply
 * reads as 0 or false rather than null.
 */
package com.zalmerio.android.data.network.response.live;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

public class LiveStatisticResponse extends BaseResponse {

    /**
     * Public codes for callers to compare against; no field of this class holds them.
     */
    public static final int LIVE_STATUS_FINISH = 1;
    public static final int LIVE_STATUS_ING = 2001;
    public static final int LIVE_STATUS_LEAVE = 2003;

    @SerializedName(value = "display")
    private boolean display;

    @SerializedName(value = "follower_count")
    private int followerCount;

    /**
     * The JSON key is "moon_count" while the Java side calls it coinCount, so searching for the
     * key will not find the accessor names.
     */
    @SerializedName(value = "moon_count")
    private int coinCount;

    @SerializedName(value = "viewed_count")
    private int viewedCount;

    @SerializedName(value = "like_count")
    private int likeCount;

    /**
     * Stored as a long so values beyond the int range still fit; this class does not fix its unit.
     */
    @SerializedName(value = "duration")
    private long duration;

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
