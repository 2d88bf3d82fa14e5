package base.syncbox.msg.model;

/**
 * A chat message as the chat keeps it: its id, its conversation, and its payload (extensionData,
 * one of the payload entities, such as a family invite).
 */
public class MsgEntity<T> {
    public long msgId;
    public long convId;
    public T extensionData;
}
