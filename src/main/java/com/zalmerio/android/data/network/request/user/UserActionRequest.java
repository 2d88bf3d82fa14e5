/*
 * Reports one user action type, with constants 1 to 3 naming the known kinds; it is Serializable
 * so it can travel through Java serialization as well as through Gson.
 */
package com.zalmerio.android.data.network.request.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserActionRequest implements Serializable{

    public static final int ACTION_OPEN_APP = 1;
    public static final int ACTION_WATCH_LIVE = 2;
    public static final int ACTION_OPEN_LIVE = 3;

    @SerializedName("action_type")
    int action_type;

    public UserActionRequest(int action_type) {
        this.action_type = action_type;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }
}
