/*
 * Guesses from Build fields whether the app runs on an emulator and posts the answer on the event
 * bus as an EmulatorCheckEvent; onCheckResult only logs an event's answer with the activity's
 * class name.
 */
package base.sys.utils;

import android.app.Activity;
import android.os.Build;

import core.common.log.Logger;

/**
 * Whether the app runs on an emulator, checked from the build's own names; the result comes as an
 * {@link EmulatorCheckEvent}.
 */
public class EmulatorCheckUtils {

    public static class EmulatorCheckEvent extends BaseEvent {
        public final boolean isEmulator;

        EmulatorCheckEvent(boolean isEmulator) {
            super("");
            this.isEmulator = isEmulator;
        }
    }

    public static void startCheck() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        // String.valueOf turns a null field into "null", so no check throws; any one match, such
        // as a fingerprint starting with "generic", counts as an emulator.
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || String.valueOf(Build.HARDWARE).contains("goldfish") || String.valueOf(Build.HARDWARE).contains("ranchu")
                || String.valueOf(Build.PRODUCT).contains("sdk");
        new EmulatorCheckEvent(emulator).post();
    }

    public static void onCheckResult(Activity activity, EmulatorCheckEvent event) {
        Logger.info("EmulatorCheck", activity.getClass().getSimpleName() + " runs on an emulator: " + event.isEmulator);
    }
}
