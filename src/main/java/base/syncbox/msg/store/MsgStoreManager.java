package base.syncbox.msg.store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import base.syncbox.msg.model.MsgEntity;

/**
 * The chat messages kept on the device, by message id; an update replaces the kept message.
 */
public class MsgStoreManager {

    private static final MsgStoreManager INSTANCE = new MsgStoreManager();

    private final Map<String, MsgEntity<?>> messages = new ConcurrentHashMap<>();

    public static MsgStoreManager getInstance() {
        return INSTANCE;
    }

    /** The message, or null when it is not kept. */
    public MsgEntity<?> getMsgEntity(String msgId) {
        return msgId == null ? null : messages.get(msgId);
    }

    public void updateEntity(MsgEntity<?> entity) {
        if (entity != null) {
            messages.put(String.valueOf(entity.msgId), entity);
        }
    }
}
