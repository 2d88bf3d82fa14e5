/*
 * Parses the users array into UserSubscribeModel entries; the accessors keep the UserRelationModel
 * name although their type is UserSubscribeModel.
 */
package com.zalmerio.android.data.network.response.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.UserSubscribeModel;
import com.zalmerio.android.data.network.response.BaseListResponse;

import java.util.ArrayList;

public class UserSubscribeListResponse extends BaseListResponse {


    @SerializedName(value = "users")
    private ArrayList<UserSubscribeModel> users = new ArrayList<>();

    public ArrayList<UserSubscribeModel> getUserRelationModel() {
        return this.users;
    }
    public void setUserRelationModel(ArrayList<UserSubscribeModel> userRelationModels) {
        this.users = userRelationModels;
    }

    /**
     * Returns true for a null list, such as after setUserRelationModel(null), and for a list of
     * size 0.
     */
    public boolean isEmpty(){

        return this.users == null || this.users.size() == 0;
    }
}
