package base.syncbox.msg.model.ext;

/**
 * Who a chat message goes to: one user (C2C) or a group; its value is the message's talk_type.
 */
public enum TalkType {
    C2CTalk(0),
    C2GTalk(1);

    private final int value;

    TalkType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The talk type of a talk_type value; C2C for an unknown one. */
    public static TalkType valueOf(int value) {
        return value == C2GTalk.value ? C2GTalk : C2CTalk;
    }
}
