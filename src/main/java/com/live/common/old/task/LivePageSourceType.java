/*
 * Names the places a user can enter a live room from, and maps those sources to the parameters
 * used to load room lists. getGender and getLivePageSourceTypeNeaby convert between the three
 * nearby sources and a gender filter. getRoomListQueryMode gives the server list mode for seven of
 * the list sources. isLiveListSwitch marks the thirteen sources backed by a live room list, which
 * LivePageSwitch uses to decide when a stored source may be replaced.
 */
package com.live.common.old.task;

import base.common.utils.ObjectUtils;

import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.model.protobuf.PbLive;

public enum LivePageSourceType {

    LIVE_HOT_LIST,// 热门直播
    LIVE_GAME_LIST,//游戏直播
    LIVE_FOLLOW_LIST,// 关注直播
    LIVE_PK_LIST,// pk直播
    LIVE_SUPER_WINNER_LIST,// 超级赢家直播
    LIVE_MULTI_LINK_LIST,// 多人连麦直播
    LIVE_NEW_LIST,//新人直播
    LIVE_AUDIO_LIST,// 音频直播
    LIVE_NEW_SHOW_LIST,
    LIVE_NEARBY_ALL_LIST, //附近全部用户
    LIVE_NEARBY_MALE_LIST,//附近男性用户直播
    LIVE_NEARBY_FEMALE_LIST,//附近女性用户直播

    LIVE_REGION_LIST,// 地区直播榜单
    LIVE_USER_PROFILE,// 用户主页
    LIVE_HOUSE_PROFILE,// 家族主页
    SMALL_WINDOW,//小窗口
    APP_WEB_LINK,// 第三方H5网页连接

    FANS_GROUP_BANNER,
    ME_FOLLOW_ANCHOR_NOTIFY,//我的 - 关注主播去直播间
    UID_LIST,
    LIVE_RANK_LIST,
    LIVE_MY_GUARDIANS,
    ROAM_HOTCITY_USERS,
    ROAM_RESULT_USERS,
    CHAT_GREET_ANCHOR,

    FEED_LIST,//FEED列表
    LIVE_HOT_SUB_TAB,
    CHAT_LIST,
    STRANGER_LIST,
    CHAT_PAGE,
    FEED_HEADER_AVATAR_LIST,//FEED详情头像列表
    FAMILY_LIST,
    RECOMMEND_SLIDE_LIST,//推荐上下滑列表
    RECOMMEND_NOVICE_DIALOG,//推荐新手指导弹窗
    CELEB_LIVES,
    UNION_HALL_LIVES,

    UNKNOWN,;


    public static Gendar getGender(LivePageSourceType livePageSourceType) {
        // Null and every source other than the two gendered nearby ones give Gendar.All; the
        // explicit all-users branch sets the same value.
        Gendar gender = Gendar.All;
        if (ObjectUtils.isNotNull(livePageSourceType)) {
            if (LIVE_NEARBY_ALL_LIST == livePageSourceType) {
                gender = Gendar.All;
            } else if (LIVE_NEARBY_MALE_LIST == livePageSourceType) {
                gender = Gendar.Male;
            } else if (LIVE_NEARBY_FEMALE_LIST == livePageSourceType) {
                gender = Gendar.Female;
            }
        }

        return gender;
    }

    //附近
    public static LivePageSourceType getLivePageSourceTypeNeaby(Gendar gender) {
        // Null, or any gender other than Male and Female, maps to the all-users nearby source. So
        // a round trip through getGender gives back Male or Female unchanged, and All for every
        // other input.
        LivePageSourceType livePageSourceType = LIVE_NEARBY_ALL_LIST;
        if (ObjectUtils.isNotNull(gender)) {
            if (Gendar.Male == gender) {
                livePageSourceType = LIVE_NEARBY_MALE_LIST;
            } else if (Gendar.Female == gender) {
                livePageSourceType = LIVE_NEARBY_FEMALE_LIST;
            }
        }
        return livePageSourceType;
    }

    /**
     * Returns null for a null input and for every source without a server list mode, such as
     * LIVE_FOLLOW_LIST, the nearby sources and LIVE_REGION_LIST, so callers must handle a null
     * result.
     */
    public static PbLive.RoomListQueryMode getRoomListQueryMode(LivePageSourceType livePageSourceType) {
        if (ObjectUtils.isNotNull(livePageSourceType)) {
            if (LIVE_HOT_LIST == livePageSourceType) {
                return PbLive.RoomListQueryMode.kHotness;
            } else if (LIVE_GAME_LIST == livePageSourceType) {
                return PbLive.RoomListQueryMode.kGame;
            } else if (LIVE_PK_LIST == livePageSourceType) {
                return PbLive.RoomListQueryMode.kPKingNew;
            } else if (LIVE_MULTI_LINK_LIST == livePageSourceType) {
                return PbLive.RoomListQueryMode.kCallingList;
            } else if (LIVE_NEW_LIST == livePageSourceType) {
                return PbLive.RoomListQueryMode.kNewest;
            } else if (LIVE_SUPER_WINNER_LIST == livePageSourceType) {
                return PbLive.RoomListQueryMode.kSuperWinner;
            } else if (LIVE_NEW_SHOW_LIST == livePageSourceType) {
                return PbLive.RoomListQueryMode.kKittyRisingStar;
            }
        }
        return null;
    }

    /**
     * 是否直播列表数据源
     */
    public static boolean isLiveListSwitch(LivePageSourceType livePageSourceType) {
        // Thirteen sources count here: the seven that have a query mode, plus the follow list, the
        // three nearby lists, the region list and the recommend slide list. A null input gives
        // false.
        if (ObjectUtils.isNotNull(livePageSourceType)) {
            return LIVE_HOT_LIST == livePageSourceType ||
                    LIVE_GAME_LIST == livePageSourceType ||
                    LIVE_PK_LIST == livePageSourceType ||
                    LIVE_MULTI_LINK_LIST == livePageSourceType ||
                    LIVE_FOLLOW_LIST == livePageSourceType ||
                    LIVE_NEARBY_ALL_LIST == livePageSourceType ||
                    LIVE_NEARBY_MALE_LIST == livePageSourceType ||
                    LIVE_NEARBY_FEMALE_LIST == livePageSourceType ||
                    LIVE_NEW_LIST == livePageSourceType ||
                    LIVE_REGION_LIST == livePageSourceType ||
                    LIVE_SUPER_WINNER_LIST == livePageSourceType ||
                    LIVE_NEW_SHOW_LIST == livePageSourceType ||
                    RECOMMEND_SLIDE_LIST == livePageSourceType;
        }
        return false;
    }
}
