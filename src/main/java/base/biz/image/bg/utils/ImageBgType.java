/*
 * Kinds of background handled: the chat background and the moment background.
 */
package base.biz.image.bg.utils;

import java.io.Serializable;

public enum ImageBgType implements Serializable {

    /**
     * 聊天背景
     */
    BG_CHAT,

    /**
     * 动态背景
     */
    BG_MOMENT;

}
