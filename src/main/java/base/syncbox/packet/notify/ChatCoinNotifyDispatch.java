package base.syncbox.packet.notify;

import com.google.protobuf.ByteString;

/**
 * Hands the chat's coin notices that the socket pushes to their handlers in {@link NotifyCoinMale}
 * and {@link NotifyCoinUpdate}.
 */
public class ChatCoinNotifyDispatch {

    /** Push: the users who chatted with coins (body: PbSysNotifyIm.ChatCoinChattedMaleNty). */
    public static final int CMD_CHAT_COIN_MALE_LIST_NTY = 0x0C01;
    /** Push: a coin chat message was not sent (body: PbSysNotifyIm.ChatCoinSendChatFailedNty). */
    public static final int CMD_CHAT_COIN_SEND_FAILED_NTY = 0x0C02;
    /** Push: a received chat message gained coins (body: PbSysNotifyIm.ChatCoinGainMsgSeqNty). */
    public static final int CMD_CHAT_COIN_GAIN_MSG_SEQ_NTY = 0x0C03;

    /** False when the push is no coin notice. */
    public static boolean dispatch(int cmd, byte[] body) {
        ByteString content = body == null ? ByteString.EMPTY : ByteString.copyFrom(body);
        switch (cmd) {
            case CMD_CHAT_COIN_MALE_LIST_NTY:
                NotifyCoinMale.handleCoinMaleList(content);
                return true;
            case CMD_CHAT_COIN_SEND_FAILED_NTY:
                NotifyCoinMale.handleCoinSendFailed(content);
                return true;
            case CMD_CHAT_COIN_GAIN_MSG_SEQ_NTY:
                NotifyCoinUpdate.handleCoinUpdate(content);
                return true;
            default:
                return false;
        }
    }
}
