package base.sys.utils;

/**
 * Whether the room's input panel stays open after a message is sent (a device setting; closed
 * after sending unless set).
 */
public class SendPanelUtils {

    private static final String TAG_KEEP_OPEN = "TAG_LIVE_SEND_PANEL_KEEP_OPEN";

    public static boolean isKeepOpen() {
        return PrefUtils.isTagSet(TAG_KEEP_OPEN);
    }
}
