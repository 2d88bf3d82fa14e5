/*
 * Decodes a live listing: the base list response supplies shared fields, while this class adds the
 * ordinary "lives" list and a separate "top_lives" list.
 */
package com.zalmerio.android.data.network.response.live;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.BaseListResponse;

import java.util.ArrayList;

public class LiveListResponse extends BaseListResponse {

    @SerializedName(value = "lives")
    private ArrayList<LiveModel> lives;

    @SerializedName(value = "top_lives")
    private ArrayList<LiveModel> topLives;

    public ArrayList<LiveModel> getLiveModels() {
        return lives;
    }

    public void setLiveModels(ArrayList<LiveModel> lives) {
        this.lives = lives;
    }

    public ArrayList<LiveModel> getTopLives() {
        return topLives;
    }

    public void setTopLives(ArrayList<LiveModel> topLives) {
        this.topLives = topLives;
    }

    @Override
    public String toString() {
        return "LiveListResponse{" +
                "lives=" + lives +
                ", topLives=" + topLives +
                '}';
    }
}
