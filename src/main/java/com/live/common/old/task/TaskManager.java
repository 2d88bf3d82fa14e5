package com.live.common.old.task;

import com.lanvalix.event.bus.EventBus;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.task.model.DailyTaskItem;
import com.live.common.old.task.event.TaskUpdateEvent;

import java.util.ArrayList;
import java.util.List;

import app.net.api.task.TaskSignInApi;
import base.net.minisock.handler.TaskAwardReceiveHandler;
import base.net.minisock.handler.TaskViewHandler;
import event.bus.annotation.EventSubscribe;
import resource.base.StringRes;

/**
 * The daily tasks as the server last gave them: the tasks it sets, the user's progress in each, and
 * whether a finished task's award waits. A refresh asks the server again and posts a
 * TaskUpdateEvent; taking an award refreshes the list.
 */
public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    private List<DailyTaskItem> taskInfo = new ArrayList<>();
    private List<DailyTaskItem> taskConfig = new ArrayList<>();
    private boolean signingIn;
    private boolean newTask;

    private TaskManager() {
        EventBus.register(this);
    }

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void setTaskInfo(List<DailyTaskItem> taskInfo) {
        this.taskInfo = taskInfo == null ? new ArrayList<>() : taskInfo;
        newTask = false;
        for (DailyTaskItem info : this.taskInfo) {
            newTask |= info.status == DailyTaskItem.STATUS_AWARD_WAITING;
        }
    }

    public void setTaskConfig(List<DailyTaskItem> taskConfig) {
        this.taskConfig = taskConfig == null ? new ArrayList<>() : taskConfig;
    }

    /** Each task the server sets, with the user's progress in it. */
    public List<DailyTaskItem> getTasks() {
        List<DailyTaskItem> tasks = new ArrayList<>();
        for (DailyTaskItem config : taskConfig) {
            DailyTaskItem task = new DailyTaskItem();
            task.taskId = config.taskId;
            task.name = config.name;
            task.target = config.target;
            task.awards = config.awards;
            for (DailyTaskItem info : taskInfo) {
                if (info.taskId == config.taskId) {
                    task.progress = info.progress;
                    task.status = info.status;
                    task.signInDay = info.signInDay;
                }
            }
            tasks.add(task);
        }
        return tasks;
    }

    /** A finished task's award waits (the "new task" tip), until the tip is cleared. */
    public boolean hasNewTask() {
        return newTask;
    }

    public void clearNewTask() {
        newTask = false;
    }

    /** A sign-in is under way (its award settings asked for); the sign-in task is not tapped again meanwhile. */
    public boolean isSigningIn(DailyTaskItem task) {
        return signingIn;
    }

    public void setSigningIn(boolean signingIn) {
        this.signingIn = signingIn;
    }

    /** Takes a finished task's award; the list is asked for again when the server answered. */
    public void receiveTaskAward(int taskId, boolean afterSignIn, boolean inLiveRoom) {
        TaskSignInApi.receiveTaskAward(this, taskId);
    }

    /** Asks the server for the tasks again (type: the request's type); a TaskUpdateEvent follows. */
    public void refreshTasks(boolean afterSignIn, boolean inLiveRoom, int type) {
        TaskSignInApi.requestTaskView(this, type);
    }

    @EventSubscribe
    public void onTaskView(TaskViewHandler.Result result) {
        if (!result.isSenderEqualTo(this)) {
            return;
        }
        if (result.flag) {
            setTaskInfo(result.viewTaskRsp.taskInfo);
            setTaskConfig(result.viewTaskRsp.taskConfig);
        }
        new TaskUpdateEvent(result).post();
    }

    @EventSubscribe
    public void onTaskAward(TaskAwardReceiveHandler.Result result) {
        if (!result.isSenderEqualTo(this)) {
            return;
        }
        if (result.flag) {
            ToastUtils.showRes(StringRes.string_success);
        } else {
            ToastUtils.showRes(StringRes.string_failed);
        }
        refreshTasks(false, false, 1);
    }
}
