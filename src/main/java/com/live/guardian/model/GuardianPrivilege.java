package com.live.guardian.model;

import java.util.List;

/** What a guard level gives (its privileges). */
public class GuardianPrivilege {
    public int level;
    public List<GuardLevelPrivilegeItem> items;
}
