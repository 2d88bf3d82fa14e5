package base.syncbox.msg.conv;

import com.lanvalix.event.bus.EventBus;

/**
 * Hands a chat the member picked to be named in it: the pick goes out on the event bus as a
 * {@link MemberSelectedEvent}, for the conversation that asked for it.
 */
public final class ConversationStarter {

    private ConversationStarter() {
    }

    /** The member uid (name) picked for the chat of conversation convId; flag: the caller's flag (the family picker gives false). */
    public static void notifyMemberSelected(long uid, String name, long convId, boolean flag) {
        EventBus.post(new MemberSelectedEvent(uid, name, convId, flag));
    }

    public static class MemberSelectedEvent {
        public final long uid;
        public final String name;
        public final long convId;
        public final boolean flag;

        MemberSelectedEvent(long uid, String name, long convId, boolean flag) {
            this.uid = uid;
            this.name = name;
            this.convId = convId;
            this.flag = flag;
        }
    }
}
