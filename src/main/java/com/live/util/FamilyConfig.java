package com.live.util;

import core.common.store.ConfigStore;

/**
 * Whether families are on: the site config's "family" switch.
 */
public class FamilyConfig {

    public static boolean isEnabled() {
        return ConfigStore.isEnabled("family");
    }
}
