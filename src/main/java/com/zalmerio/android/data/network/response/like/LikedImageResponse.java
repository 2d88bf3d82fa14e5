/*
 * Holds the decoded reply that lists liked images together with an integer probability. The Gson
 * annotations tie each field to its JSON key, and the rest of the class is plain accessors plus a
 * debug string.
 */
package com.zalmerio.android.data.network.response.like;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.like.LikeImageModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class LikedImageResponse extends BaseResponse{

    @SerializedName(value = "liked_image_list")
    private ArrayList<LikeImageModel> likedImageList = new ArrayList<>();
    @SerializedName(value = "probability")
    private int probability;

    public ArrayList<LikeImageModel> getLikedImageList() {
        return likedImageList;
    }

    public void setLikedImageList(ArrayList<LikeImageModel> likedImageModels) {
        this.likedImageList = likedImageModels;
    }

    public int getProbability() {
        return probability;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    @Override
    public String toString() {
        return "LikedImageResponse{" +
                "likedImageList=" + likedImageList +
                "probability=" + probability +
                '}';
    }

}
