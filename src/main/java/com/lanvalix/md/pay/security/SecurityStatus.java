package com.lanvalix.md.pay.security;

import base.auth.bind.AccountBindManager;

/**
 * Whether the pay password guards the wallet: on once the user has set one.
 */
public class SecurityStatus {

    public static boolean isSecurityEnabled() {
        return AccountBindManager.isPayPasswordSet();
    }
}
