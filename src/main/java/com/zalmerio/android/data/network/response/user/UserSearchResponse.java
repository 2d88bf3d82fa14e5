/*
 * Search results as UserRelationModel entries from the users key, with isEmpty reporting when
 * there are none.
 */
package com.zalmerio.android.data.network.response.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.UserRelationModel;
import com.zalmerio.android.data.network.response.BaseListResponse;

import java.util.ArrayList;

public class UserSearchResponse extends BaseListResponse {

    @SerializedName(value = "users")
    private ArrayList<UserRelationModel> users = new ArrayList<>();

    public ArrayList<UserRelationModel> getUserRelationModel() {
        return this.users;
    }
    public void setUserRelationModel(ArrayList<UserRelationModel> userRelationModels) {
        this.users = userRelationModels;
    }

    /**
     * True for null or size 0; for example, a reply whose users is an empty array gives true.
     */
    public boolean isEmpty(){

        return this.users == null || this.users.size() == 0;
    }
}
