package com.live.common.old.task;

/**
 * The viewer's heart gift task as the rooms share it: the time used in the current 30 s watch
 * cycle (kept from one room to the next), whether the task runs, and the day's watch cycles and the
 * hearts each gives, as the server last told.
 */
public class LiveTaskManager {

    private static final LiveTaskManager INSTANCE = new LiveTaskManager();

    private long remainingMillis;
    private boolean enabled;
    private int viewTaskCount;
    private int viewTaskReward;

    private LiveTaskManager() {
    }

    public static LiveTaskManager getInstance() {
        return INSTANCE;
    }

    /** Milliseconds used in the current 30000 ms cycle. */
    public long getRemainingMillis() {
        return remainingMillis;
    }

    public void setRemainingMillis(long remainingMillis) {
        this.remainingMillis = remainingMillis;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getViewTaskCount() {
        return viewTaskCount;
    }

    public void setViewTaskCount(int viewTaskCount) {
        this.viewTaskCount = viewTaskCount;
    }

    public int getViewTaskReward() {
        return viewTaskReward;
    }

    public void setViewTaskReward(int viewTaskReward) {
        this.viewTaskReward = viewTaskReward;
    }

    /** Asks for the daily tasks again (the room's presenter uid aside): TaskManager's list. */
    public void requestTask(long presenterUid, boolean afterSignIn, int type) {
        TaskManager.getInstance().refreshTasks(afterSignIn, true, type);
    }
}
