package base.syncbox.msg.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import base.sys.dao.po.MessagePO;

/**
 * The chat messages received, as stored (MessagePO), by their sender and seq.
 */
public class MsgPOStore {

    private static final MsgPOStore INSTANCE = new MsgPOStore();

    private final Map<String, MessagePO> messages = new ConcurrentHashMap<>();

    public static MsgPOStore getInstance() {
        return INSTANCE;
    }

    /** The stored message of the sender with the seq, or null when none is stored. */
    public MessagePO getMessagePOForSeq(long fromUid, int seq) {
        return messages.get(fromUid + ":" + seq);
    }

    public void saveMessagePO(MessagePO messagePO) {
        messages.put(messagePO.getFromId() + ":" + messagePO.getSeq(), messagePO);
    }
}
