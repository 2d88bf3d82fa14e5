/*
 * Records a feed item's id, type, paid flag and creation time, and renders them as a JSON-style
 * string.
 */
package com.lanvalix.data.user.model;

import com.lanvalix.data.feed.model.FeedType;

import java.io.Serializable;

/**
 * <p> 存储对应的FId数据
 */
public class FeedFidInfo implements Serializable {

    public FeedFidInfo(String fid, FeedType feedType, boolean isPay, long createTime) {
        this.fid = fid;
        this.feedType = feedType;
        this.isPay = isPay;
        this.createTime = createTime;
    }

    public String fid;
    public FeedType feedType;
    public boolean isPay;
    public long createTime;

    @Override
    public String toString() {

        // A null feed type prints as 0.
        int feedId = 0;
        if (null != feedType) {
            feedId = feedType.getCode();
        }

        // Example: fid "12", no type, not paid, time 5 gives
        // {"fid":12,"type":0,"isPay":false,"createTime":5}.
        return "{\"" +
                "fid\":" + fid +
                ",\"type\":" + feedId +
                ",\"isPay\":" + isPay +
                ",\"createTime\":" + createTime +
                '}';
    }
}
