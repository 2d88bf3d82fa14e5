package base.sys.utils;

import core.common.store.ConfigStore;

/**
 * Switches of the site config that the income page reads.
 */
public class SysStateUtils {

    /** A cash-in asks for the user's check (text message or password) first. */
    public static boolean isRedeemVerifyEnabled() {
        return ConfigStore.isEnabled("redeem_verify");
    }

    /** The income page's history tip is turned off for everyone. */
    public static boolean isTipSuppressed() {
        return ConfigStore.isEnabled("income_tip_suppressed");
    }
}
