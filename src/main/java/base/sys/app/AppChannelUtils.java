package base.sys.app;

/**
 * The app's distribution channel (the manifest's CHANNLE_NUM).
 */
public class AppChannelUtils {

    /** Google Play's channel: its store takes the in-app payments itself. */
    static final int GOOGLE_PLAY_CHANNEL = 1;

    /** A channel whose store forbids other ways of paying in the app. */
    public static boolean isRestricted() {
        return AppPackageUtils.INSTANCE.getChannleNum() == GOOGLE_PLAY_CHANNEL;
    }
}
