package base.biz.image.select.log;

import core.common.log.Logger;

/** The image picker's log lines, under one tag. */
public class ImageSelectLogger {
    private static final String TAG = "ImageSelect";

    public static void d(String msg) {
        Logger.d(TAG, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }
}
