package com.lanvalix.data.user.event;

/**
 * <p> 当前用户数据
 */
public enum MDUpdateMeExtendType {

    /**
     * Compared by identity in MDUpdateMeExtendEvent.isUpdate. The constants carry no codes, only
     * names.
     */
    USER_TAG_UPDATE, // 更新标签数据
    USER_CURRENT_LOCATION_UPDATE, // 更新当前位置数据
    USER_RELATIONSHIP_UPDATE, // 更新关系状态
    USER_LANGUAGE_UPDATE, // 更新语言
    USER_BIND_PHONE_UPDATE, // 更新绑定状态
    USER_AUDIO_UPDATE, // 更新用户语音介绍
    USER_AVATAR_WALL_UPDATE, // 用户照片墙信息更新
    USER_CIRCLE_BG_UPDATE, //  用户圈子背景
    USER_ME_GRADE_UPDATE, // 用户等级信息更新
    USER_ME_ID_UPDATE, // 用户ID信息更新
    USER_ME_MEDAL_UPDATE, // 用户勋章信息更新
    USER_ME_PHOTO_VERIFY, // 用户照片墙审核状态
    USER_NETWORKSTATION_UPDATE, //当前用户网络站

}
