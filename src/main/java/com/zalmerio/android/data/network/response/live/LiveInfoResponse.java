/*
 * Pairs a live-session model under the "live" key with a user model under the "user" key from one
 * reply, each read or replaced through its own accessor pair.
 */
package com.zalmerio.android.data.network.response.live;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class LiveInfoResponse extends BaseResponse {

    @SerializedName(value = "live")
    private LiveModel liveModel;

    @SerializedName(value = "user")
    private UserModel userModel;

    public LiveModel getLiveModel() {
        return liveModel;
    }

    public void setLiveModel(LiveModel liveModel) {
        this.liveModel = liveModel;
    }

    public UserModel getUserModel()
    {
        return this.userModel;
    }

    public void setUserModel(UserModel userModel)
    {
        this.userModel = userModel;
    }

    @Override
    public String toString()
    {
        // The user model follows the live model after a comma with no label, for example
        // "LiveInfoResponse [live =L,U]"; a null field prints as "null".
        return "LiveInfoResponse [live =" + this.liveModel + "," + this.userModel +"]";
    }
}
