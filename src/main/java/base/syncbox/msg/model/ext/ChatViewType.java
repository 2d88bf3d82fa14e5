/*
 * Maps a message's direction and content type to the view type the chat screen uses, and converts
 * view types to and from their int codes. getChattingViewType first resolves four group events
 * whatever the direction. It then branches on RECV, SEND or SYS and walks a fixed chain of
 * identity checks, falling back to UNKNOWN. value() and valueOf(int) form the code round trip:
 * valueOf(x.value()) returns x for each of the 51 constants, because all codes are currently
 * unique.
 */
package base.syncbox.msg.model.ext;

import base.syncbox.msg.model.ChatDirection;
import base.syncbox.msg.model.ChatType;

/**
 * <b>功能描述：</b>UI聊天界面视图类型<br>
 */
public enum ChatViewType {
    /**
     * Codes have gaps: 2, 11, 12 and 25 to 30 are among the unassigned values. The receive/send
     * order inside a pair is not fixed either: RECV_TEXT is 0 but RECV_VOICE is 3, and
     * SEND_SEND_VIP is 33 while RECV_SEND_VIP is 34. Direction therefore cannot be read from a
     * code's parity or position.
     */
    RECV_TEXT(0),   //左对齐文本
    SEND_TEXT(1),   //右对齐文本
    RECV_VOICE(3),  //左对齐语音
    SEND_VOICE(4),  //右对齐语音
    RECV_PIC(5),    //左对齐图片
    SEND_PIC(6),    //右对齐图片
    RECV_PASTER(7), //左对齐贴纸
    SEND_PASTER(8), //右对齐贴纸
    RECV_VIDEO(9),  //左对齐视频
    SEND_VIDEO(10), //右对齐视频
    /**
     * CARD_T1 and CARD_T2 have no direction prefix, and getChattingViewType returns the same
     * constant for both RECV and SEND.
     */
    CARD_T1(13),
    CARD_T2(14),
    RECV_CARD_T3(15),
    SEND_CARD_T3(16),
    RECV_CARD_T4(17),
    SEND_CARD_T4(18),
    RECV_FOLLOW_ME(19),
    SEND_FOLLOW_ME(20),
    RECV_SHARE_FEED_CARD(21),
    SEND_SHARE_FEED_CARD(22),
    RECV_SHARE_USER_CARD(23),//分享用户名片
    SEND_SHARE_USER_CARD(24),

    RECV_GIFT(31),
    SEND_GIFT(32),
    SEND_SEND_VIP(33),
    RECV_SEND_VIP(34),
    SYS_TEXT_TIP(38),
    RECV_SHARE_GROUP(40),
    SEND_SHARE_GROUP(41),
    GROUP_NEW_JOINED(42), // 群成员加入
    GROUP_JOIN_APPLY(44), // 审核群加入
    GROUP_ACTIVE_QUIT(45), // 群成员退出群
    GROUP_PASSIVE_QUIT(46), // 被踢出群
    PROFILE_LIKE_EACH(47), // 互相喜欢
    RECV_LOCATION(48),      // 接收位置
    SEND_LOCATION(49),      // 发送位置
    RECV_GROUP_INFO_SHARE(50),
    SEND_GROUP_INFO_SHARE(51),
    @Deprecated
    GROUP_SYS_RECOMMEND(52), // 群系统推荐
    INVITE_JOIN_GROUP(53), // 邀请加群
    SYS_RECO_LASTEST_CIRCLE(57),
    SYS_RECO_LASTEST_GROUP(58),
    SYS_GIFT_GUIDE(62),
    FAMILY_INVITE_SEND(65),
    FAMILY_INVITE_RECV(66),
    FAMILY_SHARE_RECV(71),
    FAMILY_SHARE_SEND(72),

    GROUP_TALK_CONFIG(74),

    SEND_SHARE_PARTY(77),
    RECV_SHARE_PARTY(78),

    /**
     * UNKNOWN is the fallback of both lookups below, so an unmatched input gives the same result
     * as the real code 99.
     */
    UNKNOWN(99);   //未知
    /**
     * Int id of the view type, read through value(). It must stay unique, because valueOf(int)
     * returns the first constant in declaration order whose code matches.
     */
    private final int code;
    private ChatViewType(int n) {
        this.code = n;
    }

    /**
     * 根据消息方向和消息类型获取聊天视图类型
     */
    public static ChatViewType getChattingViewType(long uid, ChatDirection dir, ChatType type) {

        // These four group events return fixed view types before direction is checked, so they
        // match even when dir is SYS or null.
        if (ChatType.NEW_GROUP_MEMBER_JOIN_EVENT==type) {
            return GROUP_NEW_JOINED;
        }

        if (ChatType.ACTIVE_QUIT_GROUP_EVENT == type) {
            return GROUP_ACTIVE_QUIT;
        }

        if (ChatType.PASSIVE_QUIT_GROUP_EVENT == type) {
            return GROUP_PASSIVE_QUIT;
        }
        if (ChatType.GROUP_TALK_CONFIG == type) {
            return GROUP_TALK_CONFIG;
        }

        // Inside each direction branch the first matching type wins. A type with no check in the
        // branch, or a dir other than RECV, SEND or SYS, falls through to UNKNOWN. A null type
        // matches nothing, since every check compares by identity.
        if (ChatDirection.RECV == dir) {
            if (ChatType.TEXT == type) {
                return RECV_TEXT;
            }
            if (ChatType.VOICE == type) {
                return RECV_VOICE;
            }
            if (ChatType.PIC_FILE == type) {
                return RECV_PIC;
            }
            if (ChatType.PASTER_IMG == type) {
                return RECV_PASTER;
            }
            if (ChatType.VIDEO_FILE == type) {
                return RECV_VIDEO;
            }
            if (ChatType.CARD_T1 == type) {
                return CARD_T1;
            }
            if (ChatType.CARD_T2 == type) {
                return CARD_T2;
            }
            if (ChatType.CARD_T3 == type) {
                return RECV_CARD_T3;
            }
            if (ChatType.CARD_T4 == type) {
                return RECV_CARD_T4;
            }
            // UPDATE reuses the card-T3 view; for example (RECV, UPDATE) gives RECV_CARD_T3, code
            // 15.
            if (ChatType.UPDATE == type) {
                return RECV_CARD_T3;
            }
            if (ChatType.FOLLOW_ME == type) {
                return RECV_FOLLOW_ME;
            }
            if (ChatType.SHARE_FEED_CARD == type) {
                return RECV_SHARE_FEED_CARD;
            }
            if (ChatType.SHARE_USER_CARD == type) {
                return RECV_SHARE_USER_CARD;
            }
            if (ChatType.GIFT == type) {
                return RECV_GIFT;
            }
            if (ChatType.SEND_VIP == type) {
                return RECV_SEND_VIP;
            }
            // Both audit events appear only in the RECV branch, so the same types with SEND
            // direction end as UNKNOWN.
            if (ChatType.AUDIT_USER_JOIN_GROUP_EVENT == type) {
                return GROUP_JOIN_APPLY;
            }
            if (ChatType.LOCATION == type) {
                return RECV_LOCATION;
            }
            if (ChatType.GROUP_INFO_SHARE == type) {
                return RECV_GROUP_INFO_SHARE;
            }
            if (ChatType.AUDIT_MEMBER_INVITE_OTHER_EVENT == type) {
                return INVITE_JOIN_GROUP;
            }
            if (ChatType.FAMILY_INVITE == type) {
                return FAMILY_INVITE_RECV;
            }
            if (ChatType.FAMILY_SHARE == type) {
                return FAMILY_SHARE_RECV;
            }
            if(ChatType.PARTY_SHARE == type){
                return RECV_SHARE_PARTY;
            }
        } else if (ChatDirection.SEND == dir) {
            if (ChatType.TEXT == type) {
                return SEND_TEXT;
            }
            if (ChatType.VOICE == type) {
                return SEND_VOICE;
            }
            if (ChatType.PIC_FILE == type) {
                return SEND_PIC;
            }
            if (ChatType.PASTER_IMG == type) {
                return SEND_PASTER;
            }
            if (ChatType.VIDEO_FILE == type) {
                return SEND_VIDEO;
            }
            if (ChatType.CARD_T1 == type) {
                return CARD_T1;
            }
            if (ChatType.CARD_T2 == type) {
                return CARD_T2;
            }
            if (ChatType.CARD_T3 == type) {
                return SEND_CARD_T3;
            }
            if (ChatType.CARD_T4 == type) {
                return SEND_CARD_T4;
            }
            if (ChatType.UPDATE == type) {
                return SEND_CARD_T3;
            }
            if (ChatType.FOLLOW_ME == type) {
                return SEND_FOLLOW_ME;
            }
            if (ChatType.SHARE_FEED_CARD == type) {
                return SEND_SHARE_FEED_CARD;
            }
            if (ChatType.SHARE_USER_CARD == type) {
                return SEND_SHARE_USER_CARD;
            }
            if (ChatType.GIFT == type) {
                return SEND_GIFT;
            }
            if (ChatType.SEND_VIP == type) {
                return SEND_SEND_VIP;
            }
            if (ChatType.LOCATION == type) {
                return SEND_LOCATION;
            }
            if (ChatType.GROUP_INFO_SHARE == type) {
                return SEND_GROUP_INFO_SHARE;
            }
            if (ChatType.FAMILY_INVITE == type) {
                return FAMILY_INVITE_SEND;
            }
            if (ChatType.FAMILY_SHARE == type) {
                return FAMILY_SHARE_SEND;
            }
            if(ChatType.PARTY_SHARE == type){
                return SEND_SHARE_PARTY;
            }
        } else if(ChatDirection.SYS == dir) {
            if(ChatType.SYS_TEXT_TIP == type) {
                return SYS_TEXT_TIP;
            }
            if(ChatType.LIKE_EACH == type) {
                return PROFILE_LIKE_EACH;
            }
            if (ChatType.RECO_LASTEST_CIRCLE == type) {
                return SYS_RECO_LASTEST_CIRCLE;
            }
            if (ChatType.RECO_LASTEST_GROUP == type) {
                return SYS_RECO_LASTEST_GROUP;
            }
            if (ChatType.GIFT_GUIDE == type) {
                return SYS_GIFT_GUIDE;
            }
            // SYS_TEXT and SYS_TEXT_TIP both resolve to the SYS_TEXT_TIP view.
            if (ChatType.SYS_TEXT == type) {
                return SYS_TEXT_TIP;
            }
        }
        return UNKNOWN;
    }

    public int value() {
        return code;
    }

    /**
     * 根据code获取枚举
     *
     * @param n    视图类型code
     * @return 枚举，未匹配时返回UNKNOWN
     */
    public static ChatViewType valueOf(int n) {
        // Linear scan over values(), which returns a fresh array copy on each call. For example,
        // valueOf(2) finds no code 2 and returns UNKNOWN. This int overload sits beside the
        // built-in valueOf(String), which still looks up constants by name.
        for (ChatViewType c : values()) {
            if (n == c.code) {
                return c;
            }
        }
        return UNKNOWN;
    }
}
