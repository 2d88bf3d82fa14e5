/*
 * Holds a push notification payload read by Gson: an action code with its url, plus image, title,
 * content and alert text, a show_time flag, priority, config and a send time. Two further fields,
 * pushLimitCount and notificationId, have no @SerializedName, and toString leaves them out. The
 * class is Serializable, so a whole instance can be put into an Intent extra or a Bundle.
 */
package com.zalmerio.android.data.model.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FcmNotificationModel implements Serializable {

    /**
     * These are the values compared against action. A missing action key leaves 0, which matches
     * none of them.
     */
    public static final int ACTION_WEB = 1;
    public static final int ACTION_MARKET = 2;
    public static final int ACTION_NATIVE = 3;
    public static final int ACTION_BROWSER = 4;

    @SerializedName(value = "action")
    int action;

    @SerializedName(value = "url")
    String url;

    @SerializedName(value = "image")
    String image;

    @SerializedName(value = "title")
    String title;

    @SerializedName(value = "content")
    String content;

    @SerializedName(value = "alert")
    String alert;

    /**
     * The JSON key and the accessors keep the underscore name, so the bean methods are isShow_time
     * and setShow_time.
     */
    @SerializedName(value = "show_time")
    boolean show_time;

    /**
     * priority and config are plain ints with no range checks, and absent keys leave them at 0.
     */
    @SerializedName(value = "priority")
    int priority;

    @SerializedName(value = "config")
    int config;

    /**
     * This is a primitive long, so an absent send_time reads as 0.
     */
    @SerializedName(value = "send_time")
    long sendTime;

    int pushLimitCount;

    int notificationId;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public boolean isShow_time() {
        return show_time;
    }

    public void setShow_time(boolean show_time) {
        this.show_time = show_time;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getConfig() {
        return config;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getPushLimitCount() {
        return pushLimitCount;
    }

    public void setPushLimitCount(int pushLimitCount) {
        this.pushLimitCount = pushLimitCount;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public String toString() {
        return "FcmNotificationModel{" +
                "action=" + action +
                ", url=" + url +
                ", image=" + image +
                ", title=" + title +
                ", content=" + content +
                ", alert=" + alert +
                ", show_time=" + show_time +
                ", priority=" + priority +
                ", config=" + config +
                ", sendTime=" + sendTime +
                '}';
    }
}
