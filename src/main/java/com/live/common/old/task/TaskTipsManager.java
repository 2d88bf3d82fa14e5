package com.live.common.old.task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import base.sys.utils.PrefUtils;

/**
 * The room's daily task tip: it shows until the daily task list is opened that day.
 */
public class TaskTipsManager {

    private static final TaskTipsManager INSTANCE = new TaskTipsManager();

    public static TaskTipsManager getInstance() {
        return INSTANCE;
    }

    private static String todayTag() {
        return "TAG_DAILY_TASK_SEEN_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public boolean hasTaskTips() {
        return !PrefUtils.isTagSet(todayTag());
    }

    /** The daily task list was opened: today's tip goes. */
    public void markSeen() {
        PrefUtils.saveFlag(todayTag());
    }
}
