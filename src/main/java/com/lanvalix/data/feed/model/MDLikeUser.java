/*
 * Holds one like entry: the liking user from the base class, the liked feed, a new-user flag and
 * the like time with its cached display string.
 */
package com.lanvalix.data.feed.model;

import base.sys.timer.TimeFormatter;

import com.lanvalix.data.user.model.MDBaseUser;

public class MDLikeUser extends MDBaseUser {

    /**
     * 相关的 MDFeedInfo
     */
    private MDFeedInfo feedInfo;

    /**
     * 点赞时间
     */
    private long likeTime;

    /**
     * 是否是 新人
     */
    private boolean isNew;

    /**
     * 点赞的文字时间
     */
    private String likeCreateTime;

    public void setLikeTime(long likeTime) {
        this.likeTime = likeTime;
        // Caches the formatted time and stamps the base refresh time, which getLikeCreateTime
        // checks to reformat the string by calling this again once stale.
        likeCreateTime = TimeFormatter.formatTime(likeTime);

        setUpdateContentTime();
    }

    public String getLikeCreateTime() {
        if (isUdateContentTime()) {
            setLikeTime(likeTime);
        }
        return likeCreateTime;
    }

    public MDFeedInfo getFeedInfo() {
        return feedInfo;
    }

    public void setFeedInfo(MDFeedInfo feedInfo) {
        this.feedInfo = feedInfo;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

}
