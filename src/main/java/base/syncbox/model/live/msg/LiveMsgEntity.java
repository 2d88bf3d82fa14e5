package base.syncbox.model.live.msg;

import base.syncbox.msg.model.ext.TalkType;
import com.lanvalix.data.user.model.UserMedalShort;
import com.lanvalix.data.user.model.UserFamily;

/**
 * A message in a live room: its room, type, sender and what it carries (the text, or a sticker...),
 * and once the server has it, its place in the room (status).
 */
public class LiveMsgEntity {
    public int seq;
    public UserMedalShort medal;
    public UserFamily family;
    public long meUid;
    public int pkRankTop;
    public int subColor;
    public LiveMsgSenderInfo senderInfo;
    public long timestamp;
    public TalkType talkType;
    public boolean isVip;
    public String fromNick;
    public long fromUin;
    public long toUin;

    /** The message's place in its room, from the server's acknowledgement. */
    public static class Status {
        public int seq;
        public long time;
    }

    public long roomId;
    public LiveMsgType msgType = LiveMsgType.LIVE_UNKNOW;
    public long senderUid;
    /** The sender's name as the room shows it. */
    public String fromName;
    public Object content;
    /** What the message carries besides its content (a turnplate result's winner and prize...). */
    public Object payload;
    /** The sender's avatar, grade, role in the room, identity (its marks), badge and tag as the room shows them. */
    public String avatar;
    public int level;
    public int role;
    public int identity;
    public String badge;
    public String tag;
    /** What the message carries besides its content (JSON). */
    public String extra;
    /** The message's id, and its flags (how it shows). */
    public long msgId;
    public int flag;
    public boolean isAdmin;
    /** Whom a whispered message is for (0: the whole room). */
    public long whisperToUin;
    public String toNick;
    public final Status status = new Status();

    /** The content when it is of the given kind, else null. */
    public <T> T getContentAs(Class<T> kind) {
        return kind.isInstance(content) ? kind.cast(content) : null;
    }

    /** The payload when it is of the given kind, else null. */
    public <T> T getAttachment(Class<T> kind) {
        return kind.isInstance(payload) ? kind.cast(payload) : null;
    }

    @Override
    public String toString() {
        return "LiveMsgEntity{roomId=" + roomId + ", msgType=" + msgType + ", senderUid=" + senderUid
                + ", content=" + content + ", seq=" + status.seq + "}";
    }
}
