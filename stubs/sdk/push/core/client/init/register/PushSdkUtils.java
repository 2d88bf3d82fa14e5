package sdk.push.core.client.init.register;

import android.content.Context;

/**
 * Stand-in for the push SDK's registration (no registry serves the SDK): there is no push server
 * to register with, so the call does nothing.
 */
public final class PushSdkUtils {

    private PushSdkUtils() {
    }

    public static void registerPush(Context context) {
    }
}
