package base.sys.notify.tip;

import com.live.common.old.task.TaskManager;

/** The tip that a daily task's award waits; the task list clears it once seen. */
public class TaskTipHelper {

    public static void clearTip() {
        TaskManager.getInstance().clearNewTask();
    }
}
