package base.syncbox.packet.sender;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbMessage;

import base.okhttp.utils.BaseResult;
import base.syncbox.msg.model.ChatType;
import base.syncbox.msg.model.ext.TalkType;
import base.syncbox.msg.model.payload.MsgFamilyShareEntity;
import ixdevik.service.api.MiniSockService;
import support.net.minisock.MinisockHandler;

/**
 * Sends a family's card as a chat message (command 0x0101): to one user (TalkType.C2CTalk, toUid) or
 * a group; the message's content is MsgFamilyShareEntity's, its content type ChatType.FAMILY_SHARE.
 * The server's answer is posted as a Result.
 */
public class FamilyShareMsgSender {

    public static final int CMD_CHAT_SEND = 0x0101;

    public static void sendFamilyShareMsg(TalkType talkType, long toUid, int familyId, String familyName,
                                          String familyAvatar, String familyOwnerName) {
        PbMessage.Msg msg = PbMessage.Msg.newBuilder()
                .setFromUin(ProfileSourceHelper.getMeUid())
                .setToUin(toUid)
                .setTalkType(talkType.value())
                .setContentType(ChatType.FAMILY_SHARE.ordinal())
                .setTimestamp(System.currentTimeMillis())
                .setContent(new MsgFamilyShareEntity(familyId, familyName, familyAvatar, familyOwnerName).serialize())
                .build();
        MiniSockService.requestSock(CMD_CHAT_SEND, msg.toByteArray(), new SendHandler(toUid));
    }

    static class SendHandler extends MinisockHandler {
        private final long toUid;

        SendHandler(long toUid) {
            super(toUid, "family share msg");
            this.toUid = toUid;
        }

        @Override
        protected void onError(int errorCode) {
            new Result(toUid, false, errorCode).post();
        }

        @Override
        public void onSuccess(byte[] extensionValue) {
            int code;
            try {
                code = PbCommon.RspHead.parseFrom(extensionValue).getCode();
            } catch (Exception e) {
                log(e);
                code = -1;
            }
            new Result(toUid, code == 0, code).post();
        }
    }

    /** The message to toUid (the result's tag) was taken by the server, or not. */
    public static class Result extends BaseResult {
        public Result(Object toUid, boolean success, int errorCode) {
            super(toUid, success, errorCode);
        }
    }
}
