package base.syncbox.model.live.gift;

import base.syncbox.model.live.LiveRoomSession;

/**
 * A gift sent to the whole world (S2CWorldGiftNty): the room it was sent in, its sender (uin,
 * nickname, avatar, level, vip), the presenter it went to, and the gift.
 */
public class WorldGiftNty {
    public LiveRoomSession roomSession;
    public long uin;
    public String nickname;
    public String avatar;
    public int userLevel;
    public int vip;
    public String receiverNickname;
    public int receiverLiveLevel;
    public GiftInfo gift;
}
