package api.live.room.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbLiveMsg;
import com.lanvalix.model.protobuf.PbMessage;
import com.lanvalix.model.protobuf.PbRoomScatter;

import java.util.ArrayList;

import base.net.minisock.convert.LiveProtoConverter;
import base.net.minisock.convert.LuckyDrawConverter;
import base.syncbox.model.live.luckydraw.TurnplateNty;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.msg.LiveTextMsgEntity;
import base.syncbox.model.live.msg.LiveMsgType;
import base.syncbox.model.live.treasure.TreasureChest;
import base.syncbox.model.live.treasure.TreasureChestEntity;
import support.net.minisock.parser.MinisockPkParser;

/**
 * Puts a room message on the wire (command 1793): its room, its type as the content type, its
 * sender, and its text as the content; and reads one back (the room's history; a turnplate message's
 * content is its notice, a result's winner and prize its payload; a PK's begin and end are their notices,
 * a treasure chest rain's begin its chests, a rank change the room's viewers).
 */
public class LiveMsgProto {

    public static PbLiveMsg.LiveRoomMsgReq toProto(LiveMsgEntity msg) {
        PbMessage.Msg.Builder body = PbMessage.Msg.newBuilder()
                .setFromUin(msg.senderUid)
                .setContentType(msg.msgType.code)
                .setTimestamp(System.currentTimeMillis())
                .setWhisperToUin(msg.whisperToUin);
        if (msg.content instanceof String) {
            body.setContent(ByteString.copyFromUtf8((String) msg.content));
        } else if (msg.content instanceof LiveTextMsgEntity) {
            body.setContent(ByteString.copyFromUtf8(((LiveTextMsgEntity) msg.content).text));
        }
        if (msg.toNick != null) {
            body.setToNick(msg.toNick);
        }
        return PbLiveMsg.LiveRoomMsgReq.newBuilder()
                .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(msg.roomId))
                .setMsg(body)
                .setIsAdmin(msg.isAdmin)
                .build();
    }

    /** A message of the room as the server keeps it; its text is the content. */
    public static LiveMsgEntity fromProto(PbMessage.Msg msg) {
        LiveMsgEntity entity = new LiveMsgEntity();
        entity.msgType = LiveMsgType.valueOf(msg.getContentType());
        entity.senderUid = msg.getFromUin();
        entity.fromName = msg.getFromNick();
        if (entity.msgType == LiveMsgType.LIVE_LUCKYDRAW_NTY_MSG) {
            TurnplateNty nty = LuckyDrawConverter.parseLuckyDrawMsg(msg.getContent());
            entity.content = nty;
            entity.payload = nty == null ? null : nty.result;
        } else if (entity.msgType == LiveMsgType.LIVE_BEGIN_PK) {
            entity.content = MinisockPkParser.parseBeginPk(msg.getContent());
        } else if (entity.msgType == LiveMsgType.LIVE_END_PK) {
            entity.content = MinisockPkParser.parseEndPk(msg.getContent());
        } else if (entity.msgType == LiveMsgType.LIVE_RANK_CHANGE) {
            entity.content = LiveProtoConverter.parseRankChange(msg.getContent());
        } else if (entity.msgType == LiveMsgType.LIVE_TREASURE_CHEST_BEGIN_NTY) {
            entity.content = parseTreasureChestBegin(msg.getContent());
        } else {
            entity.content = msg.getContent().toStringUtf8();
        }
        entity.whisperToUin = msg.getWhisperToUin();
        entity.toNick = msg.hasToNick() ? msg.getToNick() : null;
        entity.status.seq = msg.getSeq();
        entity.status.time = msg.getTimestamp();
        return entity;
    }

    /** A treasure chest rain's notice: its activity and event, and its chests (null when it has none). */
    private static TreasureChestEntity parseTreasureChestBegin(ByteString content) {
        try {
            PbRoomScatter.RoomScatterMsg scatter = PbRoomScatter.RoomScatterMsg.parseFrom(content);
            TreasureChestEntity begin = new TreasureChestEntity();
            begin.activeId = scatter.getActiveId();
            begin.eventId = scatter.getEventId();
            if (scatter.getCandyCount() > 0) {
                begin.chests = new ArrayList<>();
                for (PbRoomScatter.CandyInfo candy : scatter.getCandyList()) {
                    TreasureChest chest = new TreasureChest();
                    chest.treasureId = candy.getCandyId();
                    chest.duration = candy.getDuration();
                    chest.image = candy.getImage();
                    chest.index = candy.getIndex();
                    begin.chests.add(chest);
                }
            }
            return begin;
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }
}
