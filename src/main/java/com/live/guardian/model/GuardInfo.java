package com.live.guardian.model;

import base.syncbox.model.live.room.LiveRoomStatus;
import java.util.List;

/**
 * The asking user's own guard of a presenter: whether it is active, its level (of maxLevel) and
 * experience, status (1 running; else lapsing), when it ends (expireTime, endTime) and how long is
 * left, its place among the presenter's guardians (rank), and the presenter's guardians (members).
 */
public class GuardInfo {
    public int userGrade;
    public String displayName;
    public String avatar;
    public long guardTotalTime;
    public int guardLevel;
    public long leftTimeMs;
    public LiveRoomStatus liveStatus;
    public long uin;
    public boolean active;
    public int level;
    public int maxLevel;
    public int status;
    public long expireTime;
    public long endTime;
    public long leftTime;
    public int exp;
    public int maxExp;
    public int rank;
    public List<GuardianMember> members;
}
