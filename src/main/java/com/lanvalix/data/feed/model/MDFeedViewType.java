/*
 * Lists the layouts a feed can be shown with, each tied to an integer code, and maps a code back
 * to its constant.
 */
package com.lanvalix.data.feed.model;

public enum MDFeedViewType {
    /* 1图 */
    FEED_IMAGE_1(1),
    /* 2图 */
    FEED_IMAGE_2(2),
    /* 3图 */
    FEED_IMAGE_3(3),
    /* 4图 */
    FEED_IMAGE_4(4),
    /* 5图及以上 */
    FEED_IMAGE_MORE(5),
    /* 无图 */
    FEED_IMAGE_NO(6),
    /* 语音feed */
    FEED_AUDIO(20),
    /* 更新资料feed */
    FEED_UPDATE_LABEL(23),
    /* feed视频 */
    FEED_VIDEO(34),
    /**
     * feed视频转发
     */
    FEED_VIDEO_FORWARD(35),
    /* feed运营 */
    FEED_OPT(41),

    /**
     * 未知
     */
    FEED_UNKNOWN(0)
    ;

    private final int code;

    MDFeedViewType(int code) {
        this.code = code;
    }

    /**
     * Scans values() in order; code 0 and any code not listed both give FEED_UNKNOWN, so callers
     * cannot tell the two apart.
     */
    public static MDFeedViewType which(int feedTyped) {
        for (MDFeedViewType ut : MDFeedViewType.values()) {
            if (ut.getCode() == feedTyped) {
                return ut;
            }
        }
        return FEED_UNKNOWN;
    }

    public int getCode() {
        return this.code;
    }
}
