package base.syncbox.model.live.msg;

/**
 * What a live room message is: its content type on the wire (the code), and LIVE_UNKNOW for a code
 * this app does not know.
 */
public enum LiveMsgType {
    LIVE_UNKNOW(0),
    LIVE_PLAIN_TEXT(1),
    LIVE_LIKED(2),
    LIVE_STICKER(3),
    LIVE_SEND_GIFT(4),
    LIVE_FREE_GIFT(5),
    LIVE_SEND_PK_GIFT(6),
    LIVE_SEND_PK_FREE_GIFT(7),
    LIVE_SEND_GIFT_TO_CALLER(8),
    LIVE_FREE_GIFT_TO_CALLER(9),
    LIVE_CLEAR_SCREEN_NTY(10),
    LIVE_ADMIN_NTY(11),
    LIVE_BARRAGE_NTY(12),
    LIVE_BROADCAST_FROM_BG(13),
    LIVE_WORLD_MSG_BY_USER(14),
    LIVE_WORLD_MSG_BY_GAME(15),
    LIVE_WORLD_GIFT_NTY(16),
    LIVE_TYFON_NTY(17),
    LIVE_TYFON_WORLD_GOODS_NTY(18),
    LIVE_TYFON_GAME_COIN_AGENT_NTY(19),
    LIVE_BEGIN_PK(20),
    LIVE_END_PK(21),
    LIVE_PK_REPORT(22),
    LIVE_PK_GUIDE_TIPS(23),
    LIVE_PK_FIRST_GIFT(24),
    LIVE_PK_ENCORE_NTY(25),
    LIVE_PK_RESERVATION_NTY(26),
    LIVE_CLOUD_PK_BEGIN_NTY(27),
    LIVE_CLOUD_PK_END_NTY(28),
    LIVE_LINK_STREAM_CHANGED(29),
    LIVE_LINK_MIC_STATUS_CHANGED(30),
    LIVE_LINK_MIC_CALL_SKIN_NTY(31),
    LIVE_HUNGUP_CALL_NTY(32),
    LIVE_LUCKY_GIFT_REWARD(33),
    LIVE_LUCKYDRAW_NTY(34),
    LIVE_LUCKYDRAW_NTY_MSG(35),
    LIVE_GAME_BINGO_NTY(36),
    LIVE_TREASURE_CHEST_BEGIN_NTY(37),
    LIVE_THIS_RANK_FIRSTLY_NTY(38),
    LIVE_SUPER_RED_ENVELOPE_PARTY_NTY(39),
    LIVE_RECRUIT_FAMILY_INVITE_NTY(40),
    // from here on the room's own notices and the message list's tips (the *_TIPS), shown and never sent
    LIVE_OPPOSITE_PK_PLAIN_TEXT_MSG(41),
    LIVE_IN_ROOM(42),
    LIVE_GUARD_CHANGE(43),
    LIVE_FOLLOW_PRESENTER(44),
    LIVE_SHARE_LIVE(45),
    LIVE_RED_ENVELOPE_NTY(46),
    LIVE_RED_ENVELOPE_SCRAMBLED_NTY(47),
    LIVE_GAME_ROUND_OVER_CONDITION(48),
    LIVE_MSG_LIVEROOM_SHARE(49),
    LIVE_SEND_GIFT_TIPS(50),
    LIVE_THIS_RANK_FIRSTLY_TIP(51),
    LIVE_FOLLOW_TIPS(52),
    LIVE_SHARE_TIPS(53),
    LIVE_SEND_BARRAGE_TIPS(54),
    LIVE_RED_ENVELOPE_SCRAMBLE_TIPS(55),
    LIVE_BUY_NOBEL_TIPS(56);

    public final int code;

    LiveMsgType(int code) {
        this.code = code;
    }

    public static LiveMsgType valueOf(int code) {
        for (LiveMsgType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return LIVE_UNKNOW;
    }
}
