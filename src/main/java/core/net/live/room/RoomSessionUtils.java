package core.net.live.room;

import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.gift.GiftInfo;

import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveCommon;

/**
 * The room parts of socket requests: a room's session on the wire, and a gift's send request.
 */
public class RoomSessionUtils {

    public static PbLiveCommon.RoomIdentity buildRoomSession(RoomIdentityEntity entity) {
        PbLiveCommon.RoomIdentity.Builder builder = PbLiveCommon.RoomIdentity.newBuilder();
        if (entity != null) {
            builder.setRoomId(entity.roomId).setUin(entity.uin);
        }
        return builder.build();
    }

    /** The request that sends the gift in the room, to the receiver the gift names. */
    public static PbLive.LiveSendGiftReq buildGiftSend(RoomIdentityEntity entity, GiftInfo giftInfo, int combo, int count,
                                                       boolean useSilverCoins, String drawnGiftData) {
        return PbLive.LiveSendGiftReq.newBuilder()
                .setRoomSession(buildRoomSession(entity))
                .setGiftId(giftInfo.giftId)
                .setCombo(combo)
                .setCount(count)
                .setUseSilverCoins(useSilverCoins)
                .setDrawnGiftData(drawnGiftData == null ? "" : drawnGiftData)
                .setTargetUin(giftInfo.targetUid)
                .setSytaTo(giftInfo.sytaTo)
                .setToOpposite(giftInfo.toOpposite)
                .build();
    }
}
