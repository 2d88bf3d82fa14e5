/*
 * Each level (d, info, warn, e) has a message-alone form under TAG and a tagged form; debug, log,
 * error and showLogE only pass on to these. String.valueOf makes a null message print as "null".
 */
package core.common.log;

import android.util.Log;

/**
 * The app's log: a message alone goes under the app's tag; with a tag, the remaining arguments are
 * joined into the message. Throwables are logged with their stack trace.
 */
public final class Logger {

    /**
     * Package-private so AppLog can log under the same tag.
     */
    static final String TAG = "Zalmerio";

    private Logger() {
    }

    /**
     * Concatenates with no separator: join("id=", 5, null) gives "id=5null". A null array gives
     * "null"; no arguments give "".
     */
    static String join(Object... parts) {
        if (parts == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object... msgs) {
        Log.d(tag, join(msgs));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String tag, Object... msgs) {
        d(tag, msgs);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, Object... msgs) {
        Log.i(tag, join(msgs));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void warn(String tag, Object... msgs) {
        Log.w(tag, join(msgs));
    }

    /**
     * The message is the throwable's toString, such as "java.io.IOException: disk full", followed
     * by its trace.
     */
    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * A call with a tag and one Throwable picks this form over the varargs one, since Java prefers
     * an overload without varargs, so the trace is kept.
     */
    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, join(msgs));
    }

    public static void error(Throwable throwable) {
        e(throwable);
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void error(String tag, Throwable throwable) {
        e(tag, throwable);
    }

    public static void error(String tag, Object... msgs) {
        e(tag, msgs);
    }

    public static void showLogE(Throwable throwable) {
        e(throwable);
    }
}
