/*
 * Lists the share targets. Each has a numeric value, a short share name and an Android package
 * name, which is empty for in-app or generic targets. For a null platform, both static helpers
 * return "".
 */
package base.sys.share.model;

import base.common.utils.ObjectUtils;

import java.io.Serializable;

public enum SharePlatform implements Serializable {

    MICO_MOMENT(0, "mico_feed",""),
    MICO_CONTACT(1, "mico_friend",""),
    MICO_GROUP(2, "mico_group",""),
    FACEBOOK(3, "facebook", "com.facebook.katana"),
    INSTAGRAM(4, "instagram", "com.instagram.android"),
    TWITTER(5, "twitter", "com.twitter.android"),
    WECHAT(6, "wechat", "com.tencent.mm"),
    COPY_URL(7, "copy_link",""),
    MORE(8, "other",""),
    LINE(9, "line", "jp.naver.line.android"),
    MESSENGER(11, "message", "com.facebook.orca"),
    WHATSAPP(12, "whatsapp", "com.whatsapp"),
    WEIBO(17, "weibo", "com.sina.weibo"),
    /**
     * Uses the same package name as WECHAT, so a package name alone does not identify a single
     * platform.
     */
    WX_MOMENTS(18, "wxmoments", "com.tencent.mm"),
    WEBVIEW_SHARE(19, "webview_share", ""),//内嵌webview分享

    /**
     * The numeric values are not contiguous, and NONE's value sits among the others. Use value,
     * not ordinal(), as the numeric code.
     */
    NONE(14, "", ""),

    ;

    public final int value;
    public final String packName;
    public final String shareName;

    /**
     * The share name comes before the package name here, which is the reverse of the order in
     * which the fields are declared.
     */
    SharePlatform(int value, String shareName, String packName) {
        this.value = value;
        this.packName = packName;
        this.shareName = shareName;
    }

    public static String getPackName(SharePlatform sharePlatform) {
        if (!ObjectUtils.isNull(sharePlatform)) {
            return sharePlatform.packName;
        }
        return "";
    }
    public static String getShareName(SharePlatform sharePlatform) {
        if (!ObjectUtils.isNull(sharePlatform)) {
            return sharePlatform.shareName;
        }
        return "";
    }

}
