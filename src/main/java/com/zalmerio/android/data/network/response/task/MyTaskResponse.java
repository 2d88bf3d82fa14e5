/*
 * Gson response carrying two task lists and one flag, all read alongside BaseResponse's fields.
 */
package com.zalmerio.android.data.network.response.task;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.task.MyTaskModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class MyTaskResponse  extends BaseResponse {
    @SerializedName(value = "daily_task")
    private ArrayList<MyTaskModel> dailyTaskList;

    /**
     * The JSON key is common_task while the Java names say basic; renaming the field is harmless
     * because the annotation fixes the key.
     */
    @SerializedName(value = "common_task")
    private ArrayList<MyTaskModel> basicTaskList;

    /**
     * As a primitive it reads false, not null, when the key is absent.
     */
    @SerializedName(value = "gain_ruby")
    private boolean gainRuby;

    public ArrayList<MyTaskModel> getDailyTaskList() {
        return dailyTaskList;
    }

    public void setDailyTaskList(ArrayList<MyTaskModel> dailyTaskList) {
        this.dailyTaskList = dailyTaskList;
    }

    public ArrayList<MyTaskModel> getBasicTaskList() {
        return basicTaskList;
    }

    public void setBasicTaskList(ArrayList<MyTaskModel> basicTaskList) {
        this.basicTaskList = basicTaskList;
    }

    public boolean isGainRuby() {
        return gainRuby;
    }

    public void setGainRuby(boolean gainRuby) {
        this.gainRuby = gainRuby;
    }
}
