package com.lanvalix.data.user.event;

/**
 * 用户数据类型
 */
public enum MDDataUserType {

    /**
     * Blank lines group the constants: user lists, interaction ID lists, contact ID lists, then
     * visitors and search.
     */
    DATA_NEARBY_USER, // 附近用户
    DATA_FEATURE_USER,// 推荐用户（发现）
    DATA_NEW_USER,     // 最新用户
    DATA_ROAM_USER,    // 漫游用户
    DATA_HOT_USER,     // 热门用户

    DATA_CONV_UIDS,         // 创建了会话的用户ID
    DATA_GREETING_UIDS,     // 招呼过的用户ID
    DATA_GIFT_UIDS,         // 有送礼记录的用户ID

    DATA_CONTACT_FRIEND_UIDS,   // 好友
    DATA_CONTACT_FANS_UIDS,     // 粉丝
    DATA_CONTACT_FOLLOW_UIDS,   // 关注
    DATA_CONTACT_BLACK_UIDS,    // 黑名单

    DATA_VISITOR_UIDS,           // 访问者用户ID
    DATA_SEARCH_USERS,          // 搜索用户
    ;

}
