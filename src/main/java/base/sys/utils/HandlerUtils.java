package base.sys.utils;

import android.os.Handler;

public class HandlerUtils {

    /** Drops every callback and message still waiting on the handler. */
    public static void release(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
