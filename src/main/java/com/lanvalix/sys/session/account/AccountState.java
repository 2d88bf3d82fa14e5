package com.lanvalix.sys.session.account;

/** What the signed-in account may do. */
public class AccountState {

    /** Whether the account works without a network: no account of the app does, each talks to the server. */
    public static boolean allowOffline() {
        return false;
    }
}
