/*
 * Holds a guard level and its list of privilege items, as fields only.
 */
package com.live.guardian.model;

import java.util.List;

public class GuardLevelPrivilegeEntity {
    public List<GuardLevelPrivilegeItem> items;
    public int guardLevel;
}
