package com.live.util;

import core.common.log.Logger;

/**
 * The live room's log, written through {@link Logger} under the "Live" tag, or under "Live:" and
 * the caller's tag.
 */
public final class LiveLogger {

    static final String TAG = "Live";

    /** The live room's plain log, for messages without a tag of their own. */
    public static final Log log = new Log();

    /** The same log, as the room's older files name it. */
    public static final Log logger = log;

    /** The one logger, for Java callers that reach the log through an instance. */
    public static final LiveLogger INSTANCE = new LiveLogger();

    public static final LiveLogger instance = INSTANCE;

    /** A message alone goes under the "Live" tag; with a tag, the rest is joined into the message. */
    public static final class Log {
        private Log() {
        }

        public void d(String msg) {
            Logger.d(TAG, msg);
        }

        public void debug(String msg) {
            Logger.d(TAG, msg);
        }

        public void debug(String tag, Object... msgs) {
            Logger.d(tag(tag), msgs);
        }

        public void verbose(String tag, Object... msgs) {
            Logger.d(tag(tag), msgs);
        }

        public void info(String tag, Object... msgs) {
            Logger.info(tag(tag), msgs);
        }

        public void e(Throwable throwable) {
            Logger.e(TAG, throwable);
        }

        public void warn(String msg) {
            Logger.warn(TAG, msg);
        }

        public void error(String tag, Object... msgs) {
            Logger.e(tag(tag), msgs);
        }

        public void fatal(String msg) {
            Logger.e(TAG, msg);
        }
    }

    private LiveLogger() {
    }

    private static String tag(String tag) {
        return TAG + ":" + tag;
    }

    public static void d(String msg) {
        Logger.d(TAG, msg);
    }

    public static void d(String tag, Object... msgs) {
        Logger.d(tag(tag), msgs);
    }

    public static void debug(String msg) {
        Logger.d(TAG, msg);
    }

    public static void debug(String tag, Object... msgs) {
        Logger.d(tag(tag), msgs);
    }

    public static void log(String tag, Object... msgs) {
        Logger.d(tag(tag), msgs);
    }

    /** The live house's messages. */
    public static void h(String tag, Object... msgs) {
        Logger.d(tag(tag), msgs);
    }

    public static void i(String tag, Object... msgs) {
        Logger.info(tag(tag), msgs);
    }

    public static void info(String tag, Object... msgs) {
        Logger.info(tag(tag), msgs);
    }

    public static void warn(String tag, Object... msgs) {
        Logger.warn(tag(tag), msgs);
    }

    public static void e(Throwable throwable) {
        Logger.e(TAG, throwable);
    }

    public static void e(String tag, Throwable throwable) {
        Logger.e(tag(tag), throwable);
    }

    public static void error(Throwable throwable) {
        Logger.e(TAG, throwable);
    }

    public static void error(String tag, Throwable throwable) {
        Logger.e(tag(tag), throwable);
    }

    public static void error(String tag, Object... msgs) {
        Logger.e(tag(tag), msgs);
    }
}
