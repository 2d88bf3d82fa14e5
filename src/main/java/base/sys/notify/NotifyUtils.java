package base.sys.notify;

import android.content.Context;
import android.os.Vibrator;

/** Tells the user of an event by the device's means: a short vibration. */
public class NotifyUtils {

    public static void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }
}
