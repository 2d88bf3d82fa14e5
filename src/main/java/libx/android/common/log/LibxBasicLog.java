package libx.android.common.log;

import android.util.Log;

/**
 * Base of the module loggers: each writes under its own tag.
 */
public class LibxBasicLog {

    private final String tag;

    protected LibxBasicLog(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void debug(String message) {
        d(message);
    }

    public void e(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
