package com.live.service.arc;

import java.util.List;

import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.msg.LiveMsgEntity;

import com.live.common.old.bean.GiftContentWrapper;
import com.live.common.old.bean.gift.GiftBitmapData;
import com.live.gift.LiveGiftMix;

/**
 * The room's gift layer (LiveGiftFragment), driven by LiveGiftBizHelper: the gift tracks and
 * barrages, the megaphone, the full-screen effects and the lucky rewards.
 */
public interface LiveBizProxy2 extends LiveBizProxy {

    /** A megaphone (world) message from that room. */
    void showMegaphoneMsg(LiveMsgEntity liveMsgEntity, RoomIdentityEntity roomSession);

    void setMsgList(List<LiveMsgEntity> giftLuckyList);

    /** A barrage. */
    void onLiveMsgAppended(LiveMsgEntity msgEntity);

    /** The room's common barrage. */
    void onLiveMsgHidden(LiveMsgEntity msgEntity);

    /** A game's reward barrage. */
    void onLiveMsgReceived(LiveMsgEntity msgEntity);

    /** A first entry into the room's rank. */
    void onLiveMsgRevoked(LiveMsgEntity msgEntity);

    /** A lucky draw's barrage. */
    void onLiveMsgQueued(LiveMsgEntity msgEntity);

    void showSpecialEffect(GiftBitmapData bitmapData);

    void clearGiftGroup();

    /** A gift on the gift tracks: its message, its loaded effect (or null) and whether it animates. */
    void showGift(LiveMsgEntity msgEntity, Object giftData, boolean animated);

    void showGiftAnimation(GiftContentWrapper contentWrapper, LiveGiftMix data);
}
