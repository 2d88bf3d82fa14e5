/*
 * Builds a one-to-one system tip telling the user that their coins were received, and sends it
 * over the socket as an ordinary chat message; the outcome is only logged, so callers get no
 * result back.
 */
package base.syncbox.packet.tip;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.model.protobuf.PbMessage;
import com.zalmerio.android.R;

import base.syncbox.msg.model.ChatType;
import base.syncbox.msg.model.ext.TalkType;
import base.syncbox.msg.model.payload.MsgSysTextEntity;
import base.syncbox.packet.sender.FamilyShareMsgSender;
import base.sys.app.AppInfoUtils;
import ixdevik.service.api.MiniSockService;
import support.net.minisock.MinisockHandler;

/**
 * The chat's tip to a user whose chat message gave coins: a system tip (ChatType.SYS_TEXT_TIP) that
 * his coins were received, sent to him as a chat message (command 0x0101).
 */
public class ChatTipPacket {

    public static void sendChatTip(long toUid) {
        // Reads the tip text through AppInfoUtils, so AppInfoUtils.init must have run first, or
        // the lateinit context throws.
        String tip = AppInfoUtils.getAppContext().getString(R.string.chat_tip_coin_received);
        // The content type goes out as the enum's ordinal, so reordering ChatType would change the
        // value the server receives.
        PbMessage.Msg msg = PbMessage.Msg.newBuilder()
                .setFromUin(ProfileSourceHelper.getMeUid())
                .setToUin(toUid)
                .setTalkType(TalkType.C2CTalk.value())
                .setContentType(ChatType.SYS_TEXT_TIP.ordinal())
                .setTimestamp(System.currentTimeMillis())
                .setContent(new MsgSysTextEntity(tip).serialize())
                .build();
        MiniSockService.requestSock(FamilyShareMsgSender.CMD_CHAT_SEND, msg.toByteArray(), new MinisockHandler(toUid, "chat tip") {
            @Override
            public void onSuccess(byte[] data) {
                // Unlike FamilyShareMsgSender, the reply's RspHead is not parsed, so a server-side
                // error code still logs as sent.
                log("sent");
            }

            @Override
            protected void onError(int errorCode) {
                // Nothing is retried or posted.
                log("not sent: " + errorCode);
            }
        });
    }
}
