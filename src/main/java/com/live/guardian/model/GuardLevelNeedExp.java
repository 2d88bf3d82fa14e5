/*
 * Two public fields: a guard level and whether it needs experience.
 */
package com.live.guardian.model;

public class GuardLevelNeedExp {
    public boolean needExp;
    public int guardLevel;
}
