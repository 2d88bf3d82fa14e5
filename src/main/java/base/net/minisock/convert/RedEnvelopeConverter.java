/*
 * Parses the two room red-envelope broadcasts from raw bytes. parseRedEnvelope gives an envelope
 * sent into the room (id, sender, coins and count). parseRedEnvelopeScrambled gives a scramble
 * (sender uid, name and coins). Each method logs a protobuf parse failure and returns null.
 */
package base.net.minisock.convert;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbLiveBroadcast;
import com.live.common.ui.redpacket.model.RedEnvelopeMsg;
import com.live.common.ui.redpacket.model.RedPacketEntity;

import core.common.log.AppLog;

/** The room's red envelope notices: one sent into the room, and one scrambled for. Null when unreadable. */
public final class RedEnvelopeConverter {

    private RedEnvelopeConverter() {
    }

    public static RedEnvelopeMsg parseRedEnvelope(ByteString content) {
        try {
            PbLiveBroadcast.RedEnvelopeNty nty = PbLiveBroadcast.RedEnvelopeNty.parseFrom(content);
            RedEnvelopeMsg msg = new RedEnvelopeMsg();
            msg.envelopeId = nty.getEnvelopeId();
            // The protobuf getter returns a default instance when no sender is set, so an absent
            // sender becomes a user with uid 0 rather than null.
            msg.sender = CommonConverter.toUserInfo(nty.getSender());
            msg.coins = nty.getCoins();
            msg.count = nty.getCount();
            return msg;
        } catch (InvalidProtocolBufferException e) {
            AppLog.logException(e);
            return null;
        }
    }

    public static RedPacketEntity parseRedEnvelopeScrambled(ByteString content) {
        try {
            PbLiveBroadcast.RedEnvelopeScrambledNty nty = PbLiveBroadcast.RedEnvelopeScrambledNty.parseFrom(content);
            RedPacketEntity entity = new RedPacketEntity();
            // Only the uid is read here; unlike CommonConverter.toUserInfo, there is no fallback
            // to the uin.
            entity.senderUid = nty.getSender().getUid();
            entity.senderName = nty.getSender().getNickname();
            entity.coins = nty.getCoins();
            return entity;
        } catch (InvalidProtocolBufferException e) {
            AppLog.logException(e);
            return null;
        }
    }
}
