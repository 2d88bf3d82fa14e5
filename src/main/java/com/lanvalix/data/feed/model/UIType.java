/*
 * Names ad and operation UI kinds by integer code, 0 to 16.
 */
package com.lanvalix.data.feed.model;

public enum UIType {

    /**
     * 未知
     */
    UNKNOWN(0),

    /**
     * 直播间广告
     */
    AD1(1),

    /**
     * 开屏广告
     */
    AD2(2),

    /**
     * 应用墙
     */
    AD3(3),

    /**
     * Banner
     */
    AD4(4),

    /**
     * 大广告
     */
    AD5(5),

    /**
     * 固定广告
     */
    AD6(6),

    /**
     * 公告
     */
    OP1(7),

    /**
     * Banner类型
     */
    OP2(8),

    /**
     * 公告消息
     */
    OP3(9),

    /**
     * 普通弹框
     */
    OP4(10),

    /**
     * 带图弹框
     */
    OP5(11),

    /**
     * 系统消息配置
     */
    OP6(12),

    AD7(13),
    AD8(14),
    AD9(15),
    AD10(16)
    ;

    private final int code;

    UIType(int code) {
        this.code = code;
    }

    public int value() {
        return this.code;
    }

    /**
     * Returns UNKNOWN when no constant has the given code, so 0 and unlisted codes look the same
     * to callers.
     */
    public static UIType valueOf(int typed) {
        for (UIType ut : UIType.values()) {
            if (typed == ut.value()) {
                return ut;
            }
        }
        return UNKNOWN;
    }

    /**
     * Only OP3 maps to the FEED_OPT layout; every other value, null included, gives FEED_UNKNOWN.
     */
    public static MDFeedViewType toFeedViewTypeOPT(UIType uiType) {
        if (OP3 == uiType) {
            return MDFeedViewType.FEED_OPT;
        }
        return MDFeedViewType.FEED_UNKNOWN;
    }
}
