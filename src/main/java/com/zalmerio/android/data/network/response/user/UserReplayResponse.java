/*
 * Gson response listing LiveModel entries under the lives key on top of BaseListResponse, with
 * getters and setters under the LiveModels name.
 */
package com.zalmerio.android.data.network.response.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.BaseListResponse;

import java.util.ArrayList;

/**
 * Description 我的回听返回model
 */

public class UserReplayResponse extends BaseListResponse {


    /**
     * Starts empty, so callers get a list even when the key is missing.
     */
    @SerializedName(value = "lives")
    private ArrayList<LiveModel> lives = new ArrayList<>();

    public ArrayList<LiveModel> getLiveModels() {
        return this.lives;
    }
    public void setLiveModels(ArrayList<LiveModel> liveModels) {
        this.lives = liveModels;
    }

    /**
     * Prints only the lives list and none of the inherited fields.
     */
    @Override
    public String toString() {
        return "LiveListResponse{" +
                "lives=" + lives +
                '}';
    }
}
