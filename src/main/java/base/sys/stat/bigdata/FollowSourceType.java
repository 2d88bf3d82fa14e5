/*
 * Lists the places a follow action can come from, each constant carrying a lowercase string tag,
 * and maps those sources to integer entrance codes for system notifications. which() turns a tag
 * back into a constant and falls back to UNKNOWN. Live sources fall into two private groups. Tip
 * sources count as an anchor live follow for any user. Card sources count only when the followed
 * user is the current room's presenter, as read from LiveRoomService.
 */
package base.sys.stat.bigdata;

import base.sys.utils.ValueUtils;

import com.live.service.LiveRoomService;

public enum FollowSourceType {
    PROFILE("profile"),
    LIVE_FOLLOW_RECO("live_follow_reco"),
    LIVE_RED_PACKET("live_red_packet"),
    LIVE_CONTRIBUTE_USER("live_contribute_user"),
    LIVE_AUDIENCE_USER("live_audience_user"),
    LIVE_HOUR_RANK_USER("live_hour_rank_user"),
    LIVE_RANK_USER("live_rank_user"),
    LIVE_PK_FOLLOW("live_pk_follow"),
    LIVE_MINICARD("live_minicard"),
    LIVE_END("live_end"),
    LIVE_DALIY_TASK("live_daliy_task"),
    LIVE_ROOM_LEFTTOP("live_room_lefttop"),
    LIVE_MSG_TIP("live_msg_tip"),
    LIVE_AUTO_TIP("live_auto_tip"),
    LIVE_STAY_DIALOG("live_stay_dialog"),
    RELATION("relation"),
    POPULAR_USER("popular_user"),
    MOMENT_LIMIT_FOLLOW("moment_single"),
    MOMENT_FOLLOW("moment_follow"),
    CHAT_MSG("chat"),
    CHAT_HEADER("chat_header"),
    CHAT_FOLLOW_BAR("chat_follow_bar"),
    USER_SEARCH("user_search"),
    LIVE_PARTY("live_party"),
    LIVE_PARTY_REDPACKET("live_party_red_pack"),
    UNKNOWN("UNKNOWN");

    private final String name;

    private FollowSourceType(String name){
        this.name = name;
    }

    private static boolean isLiveTipSource(FollowSourceType type) {
        return (LIVE_END == type
                || LIVE_DALIY_TASK == type
                || LIVE_MSG_TIP == type
                || LIVE_AUTO_TIP == type
                || LIVE_RED_PACKET == type
                || LIVE_ROOM_LEFTTOP == type
                || LIVE_STAY_DIALOG == type);
    }

    private static boolean isLiveCardSource(FollowSourceType type) {
        return (LIVE_MINICARD == type
                || LIVE_FOLLOW_RECO == type
                || LIVE_CONTRIBUTE_USER == type
                || LIVE_AUDIENCE_USER == type
                || LIVE_HOUR_RANK_USER == type
                || LIVE_PK_FOLLOW == type
                || LIVE_RANK_USER == type);
    }

    /**
     * Returns 2 for LIVE_END and 1 for any other source that isAnchorLiveFollow accepts. Returns 0
     * otherwise, including for null. For example, LIVE_MINICARD gives 1 when userId equals the
     * presenter uid and 0 for any other id.
     */
    public static int getSystemNotifyEntranceLive(FollowSourceType followSourceType, long userId) {
        if (ValueUtils.isAllNotNull(followSourceType) && isAnchorLiveFollow(followSourceType, userId)) {
            if (LIVE_END == followSourceType) {
                return 2;
            } else {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns 3 for MOMENT_FOLLOW and 6 for PROFILE. Null and every other source give 0.
     */
    public static int getSystemNotifyEntranceSocial(FollowSourceType followSourceType) {
        int entrance = 0;
        if (ValueUtils.isAllNotNull(followSourceType)) {
            if (MOMENT_FOLLOW == followSourceType) {
                entrance = 3;
            } else if (PROFILE == followSourceType) {
                entrance = 6;
            }
        }
        return entrance;
    }

    /**
     * Tip sources return true before the room service is consulted, so only card sources depend on
     * userId. Null falls through both checks to false.
     */
    public static boolean isAnchorLiveFollow(FollowSourceType followSourceType, long userId) {
        if (isLiveTipSource(followSourceType)) {
            return true;
        }
        if (isLiveCardSource(followSourceType)) {
            if (LiveRoomService.INSTANCE.getPresenterUid() == userId) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLiveFollow(FollowSourceType followSourceType) {
        return isLiveTipSource(followSourceType) || isLiveCardSource(followSourceType);
    }

    /**
     * Scans in declaration order and ignores case. A null value never matches, because
     * equalsIgnoreCase(null) is false, so it yields UNKNOWN.
     */
    public static FollowSourceType which(String value){
        for (FollowSourceType type : values()) {
            if (type.value().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public String value() {
        return name;
    }
}
