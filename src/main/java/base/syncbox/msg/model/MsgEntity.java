package base.syncbox.msg.model;

/**
 * A chat message as the chat keeps it: its id, its type, its conversation and sender, and its payload (extensionData,
 * one of the payload entities, such as a family invite).
 */
public class MsgEntity<T> {
    public long msgId;
    public ChatType msgType;
    public long convId;
    public long fromId;
    public T extensionData;
    /** The coins the message gained its receiver (NotifyCoinUpdate). */
    public boolean hasCoin;
    public int coinCount;
}
