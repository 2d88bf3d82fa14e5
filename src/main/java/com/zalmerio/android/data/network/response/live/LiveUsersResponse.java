/*
 * Describes the audience of a live room: a total count, one featured user under "room_vip", a list
 * of such users under "room_vip_list", and the general "users" list.
 */
package com.zalmerio.android.data.network.response.live;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class LiveUsersResponse extends BaseResponse {
    /**
     * A primitive, so it reads 0 when the key is missing. It arrives separately from the lists, so
     * it need not equal the size of usermodels.
     */
    @SerializedName(value = "total")
    private int total;
    @SerializedName(value = "room_vip")
    private UserModel richUser;

    @SerializedName(value = "room_vip_list")
    private ArrayList<UserModel> richUsers;

    @SerializedName(value = "users")
    private ArrayList<UserModel> usermodels;

    public ArrayList<UserModel> getUsermodels() {
        return usermodels;
    }

    public void setUsermodels(ArrayList<UserModel> usermodels) {
        this.usermodels = usermodels;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public UserModel getRichUser() {
        return richUser;
    }

    public void setRichUser(UserModel richUser) {
        this.richUser = richUser;
    }

    public ArrayList<UserModel> getRichUsers() {
        return richUsers;
    }

    public void setRichUsers(ArrayList<UserModel> richUsers) {
        this.richUsers = richUsers;
    }
}
