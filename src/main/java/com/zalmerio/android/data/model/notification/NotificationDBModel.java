/*
 * Flattens a NotificationModel into one flat record holding an update time, a type, a relation,
 * the user, the latest message text and an unread count.
 */
package com.zalmerio.android.data.model.notification;

import com.zalmerio.android.data.model.user.UserModel;

public class NotificationDBModel {
    private long updateTime;
    private int type;
    /**
     * Copied from the UserRelationModel, while userInfo keeps only the inner user, so the relation
     * sits beside the user rather than inside it.
     */
    private int relation;
    private UserModel userInfo;
    private String latestMessage;
    private int unread;

    /**
     * Leaves every field at 0 or null, for callers that fill the record through its setters.
     */
    public NotificationDBModel() {
    }

    /**
     * Requires getUserInfo() and getMessage() to be non-null, or a NullPointerException is thrown.
     * createdAt becomes updateTime.
     */
    public NotificationDBModel(NotificationModel notificationModel) {
        this.updateTime = notificationModel.getCreatedAt();
        this.type = notificationModel.getType();
        this.relation = notificationModel.getUserInfo().getRelation();
        this.userInfo = notificationModel.getUserInfo().getUser();
        this.latestMessage = notificationModel.getMessage().getContent();
        // A record built from a notification starts with unread set to 1.
        this.unread = 1;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public UserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserModel userInfo) {
        this.userInfo = userInfo;
    }

    public String getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(String latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
