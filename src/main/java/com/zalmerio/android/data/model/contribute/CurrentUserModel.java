package com.zalmerio.android.data.model.contribute;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.UserModel;

/** The signed-in user among a host's contributors: the coins he gave and his place (0: none yet). */
public class CurrentUserModel {
    @SerializedName("user")
    private UserModel user;
    @SerializedName("coin")
    private int coin;
    @SerializedName("rank")
    private int rank;

    public UserModel getUser() {
        return user;
    }

    public int getCoin() {
        return coin;
    }

    public int getRank() {
        return rank;
    }
}
