package base.sys.utils;

/**
 * Whether the user has rated the app in the store.
 */
public class RateUsUtils extends PrefUtils {

    private static final String TAG_RATED = "TAG_RATE_US_RATED";

    public static void markRated() {
        saveFlag(TAG_RATED);
    }
}
