/*
 * Public fields only: the experience each level needs, purchase flag, times, current and next
 * level and experience, avatar and rank.
 */
package com.live.guardian.model;

import java.util.List;

public class GuardDetail {
    public List<GuardLevelNeedExp> levelNeedExp;
    public boolean hasBuy;
    public long guardTotalTime;
    public int status;
    public long leftTimeMs;
    public int nextLevel;
    public int curLevel;
    public String avatar;
    public long curExp;
    public long nextExp;
    public long endTime;
    public int rank;
}
