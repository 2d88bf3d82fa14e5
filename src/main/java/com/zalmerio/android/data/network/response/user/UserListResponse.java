/*
 * Gson response holding a list of UserModel under users and a separate integer total.
 */
package com.zalmerio.android.data.network.response.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class UserListResponse extends BaseResponse {


    @SerializedName(value = "users")
    private  ArrayList<UserModel> users;

    /**
     * Read from its own key rather than computed from the list, so nothing here keeps it equal to
     * getUserModels().size(); it is 0 if absent.
     */
    @SerializedName(value = "total")
    private  int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<UserModel> getUserModels() {
        return users;
    }

    public void setUserModels(ArrayList<UserModel> userModels) {
        this.users = userModels;
    }
}
