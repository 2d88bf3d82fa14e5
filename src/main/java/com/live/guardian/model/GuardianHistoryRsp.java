package com.live.guardian.model;

import java.util.List;

/**
 * A presenter's guardians as the guardian history answers them, the first one on top.
 */
public class GuardianHistoryRsp {
    public List<LiveGuardInfo> guardians;

    /** The top guardian, or null without any. */
    public LiveGuardInfo getGuardian() {
        return guardians == null || guardians.isEmpty() ? null : guardians.get(0);
    }
}
