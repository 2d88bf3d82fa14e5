package base.sys.utils;

import android.app.ActivityManager;
import android.content.Context;

import base.common.utils.ResourceUtils;

/**
 * What the device can do.
 */
public class DeviceUtils {

    public static class Config {

        /** A device with little memory, which gets still pictures instead of animations. */
        public static boolean isLowEndDevice() {
            ActivityManager manager = (ActivityManager) ResourceUtils.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
            return manager != null && manager.isLowRamDevice();
        }
    }
}
