package com.zalmerio.android.data.model.task;

import com.google.gson.annotations.SerializedName;

/**
 * One task of the user's task list; status 3 is done.
 */
public class MyTaskModel {
    @SerializedName("task_id")
    private int taskId;
    @SerializedName("status")
    private int status;

    public int getTaskId() {
        return taskId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
