/*
 * Maps follow-relation codes between the current user and another user to constants, and decides
 * whether a relation counts as liked.
 */
package com.lanvalix.data.user.model;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;

public enum LikedRelationType {
    LIKED_TARGET(1), // 关注当前主体
    LIKED_ME(2), // 主体关注自己
    LIKED_EACH(3), // 互相关注
    LIKED_NONE(0);

    private final int code;

    LikedRelationType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /**
     * Unknown codes fall back to LIKED_NONE, e.g. 7 gives LIKED_NONE.
     */
    public static LikedRelationType valueOf(int type) {
        LikedRelationType[] values = LikedRelationType.values();
        for (LikedRelationType value : values) {
            if (type == value.code) {
                return value;
            }
        }
        return LIKED_NONE;
    }

    /**
     * True for the user's own uid whatever the code; otherwise true only for code 1 or 3. Code 2,
     * where only the other user follows, gives false.
     */
    public static boolean isLike(int like, long uid) {
        return ProfileSourceHelper.isSelf(uid)
                || LikedRelationType.LIKED_EACH.value() == like
                || LikedRelationType.LIKED_TARGET.value() == like;
    }
}
