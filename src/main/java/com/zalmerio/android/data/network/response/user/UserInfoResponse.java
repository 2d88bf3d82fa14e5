/*
 * Wraps a single UserModel read from the user key, with a toString that embeds that model's own
 * string form.
 */
package com.zalmerio.android.data.network.response.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class UserInfoResponse extends BaseResponse {


    /**
     * Null when the reply has no user key.
     */
    @SerializedName(value = "user")
    private UserModel user;

    public UserModel getUserModel() {
        return user;
    }

    public void setUserModel(UserModel user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "UserInfoResponse [user = " + user + "]";
    }
}
