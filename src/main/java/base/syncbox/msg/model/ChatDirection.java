package base.syncbox.msg.model;

/**
 * Whether a chat message was sent by this user, received, or is a system notice.
 */
public enum ChatDirection {
    SEND,
    RECV,
    SYS
}
