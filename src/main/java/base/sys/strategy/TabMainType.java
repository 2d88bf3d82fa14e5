package base.sys.strategy;

/**
 * The section of the main screen that the app starts on.
 */
public enum TabMainType {
    USER,
    LIVE,
    FEED
}
