package com.zalmerio.android.data.model.contribute;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.UserModel;

import java.io.Serializable;

/** One contributor of a host: the user, the coins he gave and his place in the list (1 first). */
public class ContributorsModel implements Serializable {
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
