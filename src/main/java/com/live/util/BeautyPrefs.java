package com.live.util;

import com.lanvalix.model.pref.basic.DevicePref;

/** The presenter's beauty switch as this device keeps it (on unless turned off). */
public class BeautyPrefs extends DevicePref {

    private static final String KEY_BEAUTY_ON = "live_beauty_on";

    public static boolean isBeautyOn() {
        return getBoolean(KEY_BEAUTY_ON, true);
    }
}
