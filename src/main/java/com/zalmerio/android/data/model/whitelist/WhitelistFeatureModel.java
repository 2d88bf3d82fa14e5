/*
 * Holds four on/off feature flags that Gson reads from upper-case JSON keys, each exposed through
 * a plain getter and setter pair. Any key absent from the JSON leaves its flag at the Java default
 * of false.
 */
package com.zalmerio.android.data.model.whitelist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WhitelistFeatureModel implements Serializable{
    /**
     * Stored as host but read from the RECOMMEND_HOST key, so renaming the field leaves the wire
     * name unchanged while editing the annotation value changes it.
     */
    @SerializedName(value = "RECOMMEND_HOST") boolean host;
    @SerializedName(value = "TASK") boolean task;
    @SerializedName(value = "TAG") boolean tag;
    @SerializedName(value = "EVENT") boolean event;

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public boolean isTask() {
        return task;
    }

    public void setTask(boolean task) {
        this.task = task;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public boolean isEvent() {
        return event;
    }

    public void setEvent(boolean event) {
        this.event = event;
    }

    /**
     * Prints the flags in a different order from the fields, with host last.
     */
    @Override
    public String toString() {
        return "WhitelistFeatureModel{" +
                "task=" + task +
                ", tag=" + tag +
                ", event=" + event +
                ", host=" + host +
                '}';
    }
}
