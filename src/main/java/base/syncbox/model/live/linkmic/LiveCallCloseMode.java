package base.syncbox.model.live.linkmic;

/** Who ended a link: the presenter, or the system's admin (whose reason is shown). */
public enum LiveCallCloseMode {
    CLOSE_FOR_PRESENTER,
    CLOSE_FOR_SYS_ADMIN;

    /** The mode by its number on the wire (its order here); the presenter's for an unknown number. */
    public static LiveCallCloseMode valueOf(int value) {
        LiveCallCloseMode[] modes = values();
        return value >= 0 && value < modes.length ? modes[value] : CLOSE_FOR_PRESENTER;
    }
}
