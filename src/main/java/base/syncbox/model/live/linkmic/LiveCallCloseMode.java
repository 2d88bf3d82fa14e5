package base.syncbox.model.live.linkmic;

/** Who ended a link: the presenter, or the system's admin (whose reason is shown). */
public enum LiveCallCloseMode {
    CLOSE_FOR_PRESENTER,
    CLOSE_FOR_SYS_ADMIN
}
