package support.core.sdk.tracker;

/**
 * Counts activity starts in this process.
 */
public class ActivityStartTracker {
    private static int startCount;

    public static void start() {
        startCount++;
    }
}
