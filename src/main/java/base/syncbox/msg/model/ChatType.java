package base.syncbox.msg.model;

/**
 * What a chat message carries: text, voice, a picture, a card, a gift, a group or family event...
 */
public enum ChatType {
    TEXT,
    VOICE,
    PIC_FILE,
    PASTER_IMG,
    VIDEO_FILE,
    CARD_T1,
    CARD_T2,
    CARD_T3,
    CARD_T4,
    FOLLOW_ME,
    SHARE_FEED_CARD,
    SHARE_USER_CARD,
    GIFT,
    SEND_VIP,
    SYS_TEXT,
    SYS_TEXT_TIP,
    GROUP_INFO_SHARE,
    NEW_GROUP_MEMBER_JOIN_EVENT,
    AUDIT_USER_JOIN_GROUP_EVENT,
    AUDIT_MEMBER_INVITE_OTHER_EVENT,
    ACTIVE_QUIT_GROUP_EVENT,
    PASSIVE_QUIT_GROUP_EVENT,
    GROUP_TALK_CONFIG,
    LIKE_EACH,
    LOCATION,
    PARTY_SHARE,
    RECO_LASTEST_CIRCLE,
    RECO_LASTEST_GROUP,
    GIFT_GUIDE,
    FAMILY_INVITE,
    FAMILY_SHARE,
    UPDATE;
}
