/*
 * Parses the users array as a blacklist of UserModel, exposed through getBlacklist and
 * setBlacklist.
 */
package com.zalmerio.android.data.network.response.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.BaseListResponse;

import java.util.ArrayList;

public class UserBlacklistResponse extends BaseListResponse {


    /**
     * Starts as an empty list, so getBlacklist returns a list unless null is assigned.
     */
    @SerializedName(value = "users")
    private ArrayList<UserModel> users = new ArrayList<>();


    public ArrayList<UserModel> getBlacklist() {

        return this.users;
    }
    public void setBlacklist(ArrayList<UserModel> blacklist) {

        this.users = blacklist;
    }

}
