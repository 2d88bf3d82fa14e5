/*
 * Adds one flag to the base reply's code; Gson fills it from the JSON key following, and it stays
 * false when absent.
 */
package com.zalmerio.android.data.network.response.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

/** Whether the signed-in user follows a user. */
public class UserRelationResponse extends BaseResponse {
    @SerializedName("following")
    private boolean following;

    public boolean isFollowing() {
        return following;
    }
}
