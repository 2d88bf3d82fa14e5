package com.zalmerio.android.data.model.message;

import com.zalmerio.android.data.model.user.UserModel;

/**
 * One line of the chat: the message, who sent it and where its sending stands (0 going, 1 sent,
 * 3 failed). Its id is the time it was made.
 */
public class MessageAdapterModel {
    public static final int STATUS_SENDING = 0;
    public static final int STATUS_SENT = 1;
    public static final int STATUS_FAILED = 3;

    private final BaseMessageModel messageModel;
    private final UserModel user;
    private int status;

    public MessageAdapterModel(BaseMessageModel messageModel, UserModel user, int status) {
        this.messageModel = messageModel;
        this.user = user;
        this.status = status;
    }

    public BaseMessageModel getMessageModel() {
        return messageModel;
    }

    public UserModel getUser() {
        return user;
    }

    public long getMsgId() {
        return messageModel.getCreatedAt();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
