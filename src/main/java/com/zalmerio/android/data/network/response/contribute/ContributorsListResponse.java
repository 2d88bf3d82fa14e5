package com.zalmerio.android.data.network.response.contribute;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.contribute.ContributorsModel;
import com.zalmerio.android.data.model.contribute.CurrentUserModel;
import com.zalmerio.android.data.network.response.BaseListResponse;

import java.util.ArrayList;

/** A page of a user's contributors, and the signed-in user's own place among them. */
public class ContributorsListResponse extends BaseListResponse {
    @SerializedName("contributors")
    private ArrayList<ContributorsModel> contributors;
    @SerializedName("current_user")
    private CurrentUserModel currentUser;

    public ArrayList<ContributorsModel> getContributorsModels() {
        return contributors;
    }

    public boolean isEmpty() {
        return contributors == null || contributors.isEmpty();
    }

    public CurrentUserModel getCurrentUser() {
        return currentUser;
    }
}
