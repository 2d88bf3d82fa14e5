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
    /** The signed-in user's relation to him, as the follow buttons last set it. */
    @SerializedName("relation")
    private int relation;

    public UserModel getUser() {
        return user;
    }

    public int getCoin() {
        return coin;
    }

    public int getRank() {
        return rank;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
