/*
 * Handles two coin chat notifications that arrive as protobuf bytes. handleCoinMaleList replaces
 * the shared CoinMaleCache with the pushed users and their expiry times, then posts a SET_ZERO
 * chat event. handleCoinSendFailed raises a ChatCoinFailed event only when the failure concerns
 * the user currently being chatted with. Both handlers log and swallow any error.
 */
package base.syncbox.packet.notify;

import base.sys.utils.BaseEvent;
import base.sys.utils.CoinMaleCache;

import com.google.protobuf.ByteString;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.md.chat.event.ChatEventBus;
import com.lanvalix.md.chat.event.ChattingEventType;
import com.lanvalix.model.protobuf.PbSysNotifyIm;

import java.util.List;

import core.common.log.Logger;

/**
 * 聊天金币
 */

public class NotifyCoinMale {
    public static class ChatCoinFailed extends BaseEvent{
        public PbSysNotifyIm.ChatCoinSendChatFailedNty chatCoinChattedMaleNty;
        protected ChatCoinFailed(PbSysNotifyIm.ChatCoinSendChatFailedNty chatCoinChattedMaleNty){
            super("");
            this.chatCoinChattedMaleNty = chatCoinChattedMaleNty;
        }
    }


    /**
     * The pushed list fully replaces the cache rather than merging into it.
     */
    static void handleCoinMaleList(ByteString content){
        try {
            PbSysNotifyIm.ChatCoinChattedMaleNty chatCoinChattedMaleNty = PbSysNotifyIm.ChatCoinChattedMaleNty.parseFrom(content);

            List<PbSysNotifyIm.ChatCoinChattedMale> chatCoinChattedMales = chatCoinChattedMaleNty.getMaleListList();

            // The cache is cleared only after parsing succeeds, so a malformed packet leaves the
            // previous entries intact. An empty list leaves the cache empty.
            CoinMaleCache.maleList.clear();
            Logger.debug("MsgCoinMaleDispatch 金币黄圈:"+chatCoinChattedMales);
            for (PbSysNotifyIm.ChatCoinChattedMale chatCoinChattedMale:chatCoinChattedMales) {
                // Each entry stores the user's uin with its expiry timestamp as given by the
                // server.
                CoinMaleCache.add(chatCoinChattedMale.getUin(),chatCoinChattedMale.getExpireTs());
            }

            ChatEventBus.postEvent(ChattingEventType.SET_ZERO);
        }catch (Throwable throwable){
            Logger.error(throwable);
        }
    }


    static void handleCoinSendFailed(ByteString content){
        try {
            Logger.debug("processChatCoinFailed:" + content);
            PbSysNotifyIm.ChatCoinSendChatFailedNty sendChatFailedNty = PbSysNotifyIm.ChatCoinSendChatFailedNty.parseFrom(content);
            // Failures reported for any other sender are dropped, so no event is posted for them.
            if (ProfileSourceHelper.isCurrentChatUser(sendChatFailedNty.getFromUin())) {
                new ChatCoinFailed(sendChatFailedNty).post();
            }
        }catch (Throwable throwable){
            Logger.error(throwable);
        }
    }

}
