package com.lanvalix.av.util;

import android.util.Log;

/**
 * Logs what the audio and video call requests return, under the request's log tag.
 */
public class AvDebugLogger {

    public static final AvDebugLogger instance = new AvDebugLogger();

    public static void log(String msg) {
        Log.d("AvLog", msg);
    }

    public void log(String keyTag, Object result) {
        Log.d("AvLog", keyTag + ": " + result);
    }
}
