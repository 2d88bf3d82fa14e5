package api.live.room.proto;

import com.google.protobuf.ByteString;
import com.lanvalix.model.protobuf.PbLiveBroadcast;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbLiveMsg;
import com.lanvalix.model.protobuf.PbMessage;

import base.net.minisock.convert.LiveProtoConverter;
import base.syncbox.model.live.luckydraw.TurnplateNty;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.msg.LivePlainText;
import base.syncbox.model.live.msg.LiveTextMsgEntity;
import base.syncbox.model.live.msg.LiveMsgType;
import support.net.minisock.parser.MinisockPkParser;

/**
 * Puts a room message on the wire (command 1793): its room, its type as the content type, its
 * sender, and its text as the content (a plain text as a LivePlainText); and reads one back (the
 * room's pushes and history; a turnplate result's winner and prize are its payload).
 */
public class LiveMsgProto {

    public static PbLiveMsg.LiveRoomMsgReq toProto(LiveMsgEntity msg) {
        PbMessage.Msg.Builder body = PbMessage.Msg.newBuilder()
                .setFromUin(msg.senderUid)
                .setContentType(msg.msgType.code)
                .setTimestamp(System.currentTimeMillis())
                .setWhisperToUin(msg.whisperToUin);
        if (msg.msgType == LiveMsgType.LIVE_PLAIN_TEXT) {
            body.setContent(plainText(msg.content).toByteString());
        } else if (msg.content instanceof String) {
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

    /** A room's text as its reader reads it (LiveProtoConverter.parsePlainText): a barrage or world message also in its own field. */
    private static PbLiveBroadcast.LivePlainText plainText(Object content) {
        LiveTextMsgEntity text = content instanceof LiveTextMsgEntity ? (LiveTextMsgEntity) content : new LiveTextMsgEntity((String) content);
        String words = text.text == null ? "" : text.text;
        PbLiveBroadcast.LivePlainText.Builder plain = PbLiveBroadcast.LivePlainText.newBuilder().setTextBytes(ByteString.copyFromUtf8(words));
        if (text.isBarrage) {
            plain.setBarrageMsg(words);
        }
        if (text.isWorldMsg) {
            plain.setWorldMsg(words);
        }
        return plain.build();
    }

    /** A plain text's words; a barrage or world message is a LiveTextMsgEntity that says which. */
    private static Object textOf(LivePlainText plain) {
        if (plain.barrageMsg.isEmpty() && plain.worldMsg.isEmpty()) {
            return plain.text;
        }
        LiveTextMsgEntity text = new LiveTextMsgEntity(plain.text);
        text.isBarrage = !plain.barrageMsg.isEmpty();
        text.isWorldMsg = !plain.worldMsg.isEmpty();
        return text;
    }

    /**
     * A message of the room as the server keeps it, read by the room's converter (its header, and its
     * content by its type); a PK's begin and end are the helpers' notices, and a text, or a content the
     * converter leaves, is the text.
     */
    public static LiveMsgEntity fromProto(PbMessage.Msg msg) {
        LiveMsgEntity entity = LiveProtoConverter.parseLiveMsg(msg.toByteArray());
        entity.senderUid = msg.getFromUin();
        entity.fromName = msg.getFromNick();
        if (entity.msgType == LiveMsgType.LIVE_LUCKYDRAW_NTY_MSG) {
            TurnplateNty nty = (TurnplateNty) entity.content;
            entity.payload = nty == null ? null : nty.result;
        } else if (entity.msgType == LiveMsgType.LIVE_BEGIN_PK) {
            entity.content = MinisockPkParser.parseBeginPk(msg.getContent());
        } else if (entity.msgType == LiveMsgType.LIVE_END_PK) {
            entity.content = MinisockPkParser.parseEndPk(msg.getContent());
        } else if (entity.content instanceof LivePlainText) {
            entity.content = textOf((LivePlainText) entity.content);
        } else if (entity.content == null) {
            entity.content = msg.getContent().toStringUtf8();
        }
        entity.toNick = msg.hasToNick() ? msg.getToNick() : null;
        entity.status.seq = msg.getSeq();
        entity.status.time = msg.getTimestamp();
        return entity;
    }
}
