package com.lanvalix.av.util;

import core.common.store.ConfigStore;

/**
 * The site config's tip for presenters of calls and lives: whether the income page offers it, and
 * the history page it leads to.
 */
public class AvHelper {

    public static boolean isTipDialogEnabled() {
        return ConfigStore.isEnabled("income_tip_dialog");
    }

    /** The history page's path on the web host, or "" when there is none. */
    public static String getTipDialogLink() {
        return ConfigStore.getString("income_tip_link");
    }
}
