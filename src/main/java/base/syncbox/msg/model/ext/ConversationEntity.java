/*
 * Mutable holder for one offline conversation summary: a convId, a talk type, a total and a minSeq
 * to maxSeq range. toString prints every field except extra, with snake_case labels on some of
 * them.
 */
package base.syncbox.msg.model.ext;

/**
 * <b>功能描述：</b>离线单个聊天对象实体<br>
 */
public class ConversationEntity {

    public long convId;
    public int talkType;
    public int total;
    public int maxSeq;
    public int minSeq;

    public int extra;

    @Override
    public String toString() {
        return "ConversationEntity{" +
                "convId=" + convId +
                ", talk_type=" + talkType +
                ", total=" + total +
                ", max_seq=" + maxSeq +
                ", min_seq=" + minSeq +
                '}';
    }
}
