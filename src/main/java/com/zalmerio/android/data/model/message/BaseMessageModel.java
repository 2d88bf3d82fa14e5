package com.zalmerio.android.data.model.message;

import com.google.gson.annotations.SerializedName;

/**
 * A message between users: its kind (1 text, 2 gift: MessageModelMaker picks the subclass), its
 * text, its sender and when it was sent.
 */
public class BaseMessageModel {
    @SerializedName("type")
    protected int type;
    @SerializedName("content")
    private String content;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("created_at")
    private long createdAt;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
