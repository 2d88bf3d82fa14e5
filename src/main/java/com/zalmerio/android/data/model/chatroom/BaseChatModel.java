package com.zalmerio.android.data.model.chatroom;

import android.content.Context;
import android.text.SpannableString;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.SimpleUserModel;

import java.io.Serializable;

/**
 * A live room chat message: its type code (100 system, 200 public, 300 like, 400 gift, 500 shared,
 * 600 stickers, 700 barrage), its sender, and the chat line it shows, built once by each type
 * that shows one.
 */
public class BaseChatModel implements Serializable {
    @SerializedName("type")
    protected int type;

    @SerializedName("user")
    protected SimpleUserModel user;

    protected transient SpannableString mSendableMessage;

    public int getType() {
        return type;
    }

    public SimpleUserModel getUser() {
        return user;
    }

    public void setUser(SimpleUserModel user) {
        this.user = user;
    }

    /** The message's chat line; null for a type that shows none (stickers). */
    public SpannableString getSendableString(Context context) {
        return mSendableMessage;
    }
}
