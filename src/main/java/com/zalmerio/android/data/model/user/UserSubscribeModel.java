/*
 * Pairs a UserModel with a subscription flag, both bound by Gson; a missing is_subscribe key reads
 * as false and a missing user as null.
 */
package com.zalmerio.android.data.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户订阅信息
 */
public class UserSubscribeModel implements Serializable {
    @SerializedName(value = "is_subscribe")
    private boolean isSubscribe;

    /**
     * 用户详细信息
     */
    @SerializedName(value = "user")
    private UserModel user;

    /**
     * Reports the parsed flag unchanged, with no separate state for unknown.
     */
    public boolean isSubscribe() {
        return isSubscribe;
    }

    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    @Override
    public String toString(){
        return "UserRelationModel [" +
                "isSubscribe = " + isSubscribe +
                "\', user = " + user +
                "]";
    }
}
