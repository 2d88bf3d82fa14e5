package com.live.common.old.task;

/**
 * The room's daily task tip: a finished task's award waits (TaskManager's new task), until the
 * room's daily task list is opened.
 */
public class TaskTipsManager {

    private static final TaskTipsManager INSTANCE = new TaskTipsManager();

    public static TaskTipsManager getInstance() {
        return INSTANCE;
    }

    public boolean hasTaskTips() {
        return TaskManager.getInstance().hasNewTask();
    }
}
