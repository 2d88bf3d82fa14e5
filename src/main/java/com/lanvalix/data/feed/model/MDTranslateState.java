/*
 * Lists the translation display states of a feed with integer codes; which converts a code back
 * and returns HIDE, code 0, for any unknown code, and MDFeedInfo also uses HIDE as its default.
 */
package com.lanvalix.data.feed.model;

public enum MDTranslateState {

    /**
     * 原文显示
     */
    TRANSLATE_SHOW_ORIGIN(1),

    /**
     * 翻译中
     */
    TRANSLATING(2),

    /**
     * 翻译文本显示
     */
    TRANSLATE_SHOW_TRANSLATE(3),

    /**
     * 隐藏翻译
     */
    HIDE(0);

    private final int code;

    MDTranslateState(int code) {
        this.code = code;
    }

    public static MDTranslateState which(int stateCode) {
        for (MDTranslateState ut : MDTranslateState.values()) {
            if (ut.getCode() == stateCode) {
                return ut;
            }
        }
        return HIDE;
    }

    public int getCode() {
        return this.code;
    }
}
