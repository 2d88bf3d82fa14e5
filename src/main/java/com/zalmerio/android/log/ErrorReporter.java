package com.zalmerio.android.log;

import android.util.Log;

/** Reports an error the app caught and went on from: no crash service is linked in, so it goes to the log. */
public class ErrorReporter {
    public static void report(Throwable error, String tag) {
        Log.e(tag, "caught error", error);
    }
}
