package base.sys.link.main;

/**
 * Where a link into the main screen leads: one of the main feed page's tabs. Comes with the main
 * screen's intent ("MainLinkType") or, while it is open, as an event.
 */
public enum MainLinkType {
    FEED_FOLLOW,
    FEED_HOT,
    FEED_NEARBY
}
