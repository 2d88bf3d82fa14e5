package lib.core.trace.event;

import android.os.SystemClock;

import com.lanvalix.AppBootstrap;

import core.common.log.Logger;

/**
 * Start-up trace points: each is logged with the milliseconds since the app's shared start-up
 * ended.
 */
public final class TraceEvents {

    public static final String APP_LOAD = "app_load";

    private TraceEvents() {
    }

    public static void trace(String event) {
        Logger.info("TraceEvents", event, SystemClock.elapsedRealtime() - AppBootstrap.getBootTime());
    }
}
