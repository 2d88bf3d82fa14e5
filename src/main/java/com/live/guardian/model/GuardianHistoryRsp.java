package com.live.guardian.model;

import java.util.List;

/**
 * A presenter's guardians as the guardian history answers them (the first one on top), what each
 * guard level gives, and the asking user's own guard. updateTime: when it was received; needCache:
 * the answer is kept (GuardHistoryCache) with the top guardian's avatar and summary.
 */
public class GuardianHistoryRsp {
    public List<LiveGuardInfo> guardians;
    public List<GuardianPrivilege> privileges;
    public GuardInfo guardInfo;
    public long updateTime;
    public boolean needCache;
    public String topAvatar;
    public String topSummary;

    /** The top guardian, or null without any. */
    public LiveGuardInfo getGuardian() {
        return guardians == null || guardians.isEmpty() ? null : guardians.get(0);
    }

    /** "name (level N)" of the top guardian; empty without any. */
    public String buildTopSummary() {
        LiveGuardInfo top = getGuardian();
        return top == null ? "" : top.getDisplayName() + " (" + top.guard_level + ")";
    }
}
