package com.lanvalix.md.task.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One daily task: what the server sets (name, target, award) and the user's part in it (progress,
 * status; for the sign-in task, the days signed in).
 */
public class DailyTaskItem {
    public static final int STATUS_DOING = 0;
    public static final int STATUS_AWARD_WAITING = 1;
    public static final int STATUS_AWARD_RECEIVED = 2;

    public int taskId;
    public String name;
    public int target;
    public List<AwardItem> awards = new ArrayList<>();
    public int progress;
    public int status;
    public int signInDay;
}
