package com.zalmerio.android.data.network.response.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.BaseResponse;

/** The reply to a profile update: the user as now stored. */
public class UserUpdateResponse extends BaseResponse {
    @SerializedName(value = "user")
    private UserModel user;

    public UserModel getUserModel() {
        return user;
    }
}
