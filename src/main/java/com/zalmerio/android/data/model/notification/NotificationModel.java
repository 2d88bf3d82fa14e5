/*
 * Represents one notification as Gson reads it: a creation time, a system or user type, a message
 * body and a UserRelationModel under user_info.
 */
package com.zalmerio.android.data.model.notification;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.message.BaseMessageModel;
import com.zalmerio.android.data.model.user.UserRelationModel;

public class NotificationModel {

    /**
     * These are the expected values of type, but nothing here rejects other numbers.
     */
    public static final int TYPE_SYS = 1;
    public static final int TYPE_USER = 2;

    @SerializedName(value = "created_at")
    private long createdAt;

    /**
     * Gson runs the class's implicit no-arg constructor, so this TYPE_USER (2) default stays when
     * the JSON has no type key.
     */
    @SerializedName(value = "type")
    private int type = TYPE_USER;

    /**
     * Declared as the base message type. NotificationDBModel reads its content and userInfo and
     * fails if either is null.
     */
    @SerializedName(value = "message")
    private BaseMessageModel message;

    @SerializedName(value = "user_info")
    private UserRelationModel userInfo;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BaseMessageModel getMessage() {
        return message;
    }

    public void setMessage(BaseMessageModel message) {
        this.message = message;
    }

    public UserRelationModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserRelationModel userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "NotificationModel{" +
                "createdAt=" + createdAt +
                ", type=" + type +
                ", message=" + message +
                ", userInfo=" + userInfo +
                '}';
    }
}
