package com.lanvalix.data.user.event;

/**
 * 用户数据更新类型
 */
public enum MDUpdateUserType {

    /**
     * Constants have no explicit codes. USER_GRADE_UPDATE and USER_LEVEL_UPDATE are separate
     * values, so listeners must check each one.
     */
    USER_NAME_UPDATE, // 名称更新
    USER_AGE_UPDATE, // 年龄数据更新
    USER_LOCALE_UPDATE, // 更新位置数据
    USER_STATE_UPDATE, // 用户状态更新
    USER_GRADE_UPDATE, // 用户等级信息更新
    USER_LEVEL_UPDATE, // 用户级别更新
    USER_DESC_UPDATE, // 个簽数据更新
    USER_AVATAR_UPDATE, // 头像更新
    USER_LOC_PRIVACY_UPDATE, // 位置隐私信息更新
    USER_GRADE_EXTEND_UPDATE, //用户 等级扩展信息更新
    USER_ONLINE_UPDATE, // 用户在线状态更新
    USER_FIRST_PAY, // 用户首充状态更新
    USER_PRIVILEGE_AVATAR_UPDATE, // 用户贵族头像信息更新
    USER_VERIFY, // 用户认证
    USER_OFFICIAL, // 更新官方认证
    USER_NOBLE_TITLE,// 更新贵族标题
    USER_INVISIBLE, // 隐身开关
    USER_PHOTO_WALL_FACE,//照片墙数据
    USER_GENDER,// 用户性别
    USER_AVATAR_VERIFY,//头像认证信息

}
