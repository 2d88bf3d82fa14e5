/*
 * A plain holder for one stored message's fields. Each field has a paired getter and setter, and
 * neither checks its value.
 */
package base.sys.dao.po;

/**
 * A stored chat message: its id, conversation, sender, sequence and the payload it carries.
 */
public class MessagePO {

    private long msgId;
    private long convId;
    private long fromId;
    private int seq;
    /**
     * The payload as raw bytes. The setter keeps the caller's array and the getter returns that
     * same array, so changing it afterwards also changes this object.
     */
    private byte[] extensionData;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getConvId() {
        return convId;
    }

    public void setConvId(long convId) {
        this.convId = convId;
    }

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public byte[] getExtensionData() {
        return extensionData;
    }

    public void setExtensionData(byte[] extensionData) {
        this.extensionData = extensionData;
    }
}
