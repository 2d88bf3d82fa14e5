/*
 * Carries one user id, which Gson writes under the JSON key user_id rather than userId when this
 * body is serialized.
 */
package com.zalmerio.android.data.network.request.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Body that blocks a user. */
public class UserBlockRequest implements Serializable {
    @SerializedName("user_id")
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
