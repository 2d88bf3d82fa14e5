/*
 * Holds one conversation's offline messages: talk type, uin and chatUin, a raw int direction,
 * count, current sequence and the list of MsgEntity items.
 */
package base.syncbox.msg.model.ext;

import base.syncbox.msg.model.MsgEntity;

import java.util.List;

/**
 * <b>功能描述：</b>离线指定聊天对象的消息<br>
 */
public class OfflineMsgEntity {

    public int talkType;
    public long uin;
    public long chatUin;

    public int direction;

    public int count;
    public int curSeq;
    public List<MsgEntity<?>> msgs;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OfflineMsgEntity{")
                .append("talk_type=").append(talkType)
                .append(", uin=").append(uin)
                .append(", chat_uin=").append(chatUin)
                .append(", count=").append(count)
                .append(", cur_seq=").append(curSeq)
                .append(", direction=").append(direction);

        // A null or empty list leaves only the scalar fields in the output. Otherwise each
        // message's own toString is appended after a comma, so the output length grows with the
        // number of messages.
        if (null != msgs && msgs.size() > 0) {
            for (MsgEntity<?> entity : msgs) {
                sb.append(",").append(entity.toString());
            }
        }
        sb.append('}');

        return sb.toString();
    }
}
