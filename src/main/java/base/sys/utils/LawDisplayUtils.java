package base.sys.utils;

import core.common.store.ConfigStore;

/**
 * Whether the recharge page links the legal notices on paid goods (the site config's switch).
 */
public class LawDisplayUtils {

    public static boolean isLawDisplayEnabled() {
        return ConfigStore.isEnabled("law_display");
    }
}
