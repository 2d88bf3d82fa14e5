/*
 * Applies a coin-gain notification to a chat message. handleCoinUpdate parses the protobuf and
 * finds the stored message by sender uid and sequence number, then finds the cached MsgEntity by
 * that message's id. If the entity came from the same sender, it is marked with the coin amount
 * and saved. A coin update is then posted for its conversation, a chat tip may be sent, and
 * ChatCoinUpdateEvent is posted. Any missing lookup ends the handler without changes, and any
 * exception is logged.
 */
package base.syncbox.packet.notify;

import base.common.utils.ObjectUtils;
import base.syncbox.msg.model.MsgEntity;
import base.syncbox.msg.store.MsgPOStore;
import base.syncbox.msg.store.MsgStoreManager;
import base.syncbox.packet.tip.ChatTipPacket;
import base.sys.dao.po.MessagePO;
import base.sys.utils.BaseEvent;
import base.sys.utils.ChatTipPicUtils;

import com.google.protobuf.ByteString;
import com.lanvalix.md.chat.event.ChatEventBus;
import com.lanvalix.model.protobuf.PbSysNotifyIm;

import core.common.log.Logger;
import lib.debug.log.DebugLogger;

/**
 * 金币通知
 */

public class NotifyCoinUpdate {
    public static class ChatCoinUpdateEvent extends BaseEvent {
        public long fromUid;
        public int coinCount;
        private ChatCoinUpdateEvent(long fromUid,int coinCount){
            super("");
            this.fromUid = fromUid;
            this.coinCount =coinCount;
        }
    }

    static void handleCoinUpdate(ByteString content){
        try {
            PbSysNotifyIm.ChatCoinGainMsgSeqNty chatCoinGainMsgSeqNty = PbSysNotifyIm.ChatCoinGainMsgSeqNty.parseFrom(content);
            if(chatCoinGainMsgSeqNty!=null){
                DebugLogger.debug("MsgCoinUpdateDispatch process:"+chatCoinGainMsgSeqNty);
                int seq = chatCoinGainMsgSeqNty.getSeq();
                //uid
                long fromUid = chatCoinGainMsgSeqNty.getUin();
                int coinCount = chatCoinGainMsgSeqNty.getChatCoin();
                // The seq in the notification picks which of this sender's messages earned the
                // coins. A null result means that message is not stored locally, and nothing
                // changes.
                MessagePO messagePO = MsgPOStore.getInstance().getMessagePOForSeq(fromUid, seq);
                DebugLogger.debug("MsgCoinUpdateDispatch process getMessagePOForSeq:"+messagePO);
                if (messagePO != null) {
                    long msgId = messagePO.getMsgId();
                    DebugLogger.debug("MsgCoinUpdateDispatch process msgId:"+msgId);
                    // A zero id cannot be mapped to a cached entity, so the update is dropped.
                    if (ObjectUtils.isZero(msgId)) {
                        return;
                    }
                    //更新缓存的hasCoin
                    MsgEntity msg = MsgStoreManager.getInstance().getMsgEntity(String.valueOf(msgId));
                    DebugLogger.debug("MsgCoinUpdateDispatch process has cache:"+msg);
                    // Updates only when the message is cached and its fromId equals the uid in the
                    // notification. Otherwise the coin is not attached.
                    if (msg != null&&fromUid==msg.fromId) {
                        msg.hasCoin = true;
                        msg.coinCount = coinCount;
                        //update
                        MsgStoreManager.getInstance().updateEntity(msg);
                        ChatEventBus.postCoinUpdate(msg.convId,msg.msgId);

                        // Whether a tip is sent depends on ChatTipPicUtils for this sender. It
                        // does not affect the event posted below.
                        boolean isSendChatTipPic = ChatTipPicUtils.isSendChatTipPic(fromUid);
                        DebugLogger.debug("MsgCoinUpdateDispatch isSendChatTipPic:"+isSendChatTipPic+",fromUid:"+fromUid);
                        if(isSendChatTipPic){
                            ChatTipPacket.sendChatTip(fromUid);
                        }
                        // Posted last, with the sender uid and the coin count taken from the
                        // notification.
                        new ChatCoinUpdateEvent(fromUid,coinCount).post();
                    }
                }
            }
        }catch (Throwable throwable){
            Logger.error(throwable);
        }
    }


}
