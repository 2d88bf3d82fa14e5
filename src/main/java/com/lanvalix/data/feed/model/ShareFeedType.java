/*
 * Lists the share kinds with integer codes; valueOf(int) maps a code back and falls back to
 * USER_SHARE_FEED, code 0, for any code it does not know.
 */
package com.lanvalix.data.feed.model;

/**
 * 分享类型
 */
public enum ShareFeedType {
    /**
     * 推送分享type
     */
    PUSH_SHARE_FEED(1),

    /**
     * 直播回放
     */
    REPLAY_SHARE_FEED(2),

    /**
     * 本人的分享
     */
    USER_SHARE_FEED(0);

    private final int code;

    ShareFeedType(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }

    public static ShareFeedType valueOf(int typed) {
        for (ShareFeedType ut : ShareFeedType.values()) {
            if (typed == ut.value()) {
                return ut;
            }
        }
        return USER_SHARE_FEED;
    }

}
