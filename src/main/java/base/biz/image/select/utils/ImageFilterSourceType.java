/*
 * Names the screen and purpose an image edit or pick was started from, each with a fixed integer
 * code for passing between components, and turns a code back into its constant.
 */
package base.biz.image.select.utils;

public enum ImageFilterSourceType {

    CAPTURE_EDIT_AVATAR(1),  //拍照时编辑头像

    CAPTURE_EDIT_FEED(2),    //拍照时编辑发布FEED

    CAPTURE_EDIT_CHAT(3),    //拍照时编辑配置对话图

    CAPTURE_EDIT_BG_CHAT(4), //拍照时编辑配置聊天背景

    CAPTURE_EDIT_BG_FEED(5), //拍照时编辑配置feed背景

    ALBUM_EDIT_AVATAR(6),    //相册编辑头像

    ALBUM_EDIT_FEED(7),      //相册编辑FEED

    ALBUM_EDIT_CHAT(8),      //相册编辑聊天图

    ALBUM_EDIT_AVATAR_SIGN(10),  //相册编辑头像，确保是个人头像

    ALBUM_LIVE_COVER(11),  //发起直播，配置直播间封面

    ALBUM_BG_CHAT(12),    //相册相册获取配置聊天背景

    ALBUM_BG_FEED(13),    //相册相册获取配置feed背景

    ALBUM_EDIT_QRCODE(14),//相册编辑QRCODE

    FAMILY_EDIT_BG(15), //编辑普通组队背景

    ALBUM_EDIT_CHAT_WITH_CAPTURE(16),

    FAMILY_EDIT_AVATAR(17),

    FAMILY_CREATE(18),

    UNKNOWN(0),;

    private final int code;

    ImageFilterSourceType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Does a linear search over all constants; a code no constant carries, such as 9, gives
     * UNKNOWN, which is also what UNKNOWN's own code 0 returns.
     */
    public static ImageFilterSourceType which(int code) {
        for (ImageFilterSourceType imageFilterSourceType : ImageFilterSourceType.values()) {
            if (imageFilterSourceType.getCode() == code) {
                return imageFilterSourceType;
            }
        }

        return UNKNOWN;
    }
}
