package com.lanvalix.data.cache;

import com.live.guardian.model.GuardianHistoryRsp;

/**
 * The guardians of the room's presenter as last answered in the room (with the top guardian's
 * avatar and summary), kept while the app runs.
 */
public class GuardHistoryCache {

    private static GuardianHistoryRsp last;

    public static synchronized void save(GuardianHistoryRsp rsp) {
        last = rsp;
    }

    public static synchronized GuardianHistoryRsp get() {
        return last;
    }
}
