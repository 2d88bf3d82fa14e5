/*
 * Holds one liked image as a URL and an integer id, filled by Gson from the keys liked_image_url
 * and liked_image_id, and Serializable so a whole instance can be stored or passed as one object.
 */
package com.zalmerio.android.data.model.like;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeImageModel implements Serializable {

    @SerializedName(value = "liked_image_url")
    private String likedImageUrl;

    /**
     * A missing key leaves this at 0, not null, because the field is a primitive int.
     */
    @SerializedName(value = "liked_image_id")
    private int likedImageId;

    public String getLikedImageUrl() {
        return likedImageUrl;
    }

    public void setLikedImageUrl(String likedImageUrl) {
        this.likedImageUrl = likedImageUrl;
    }

    public int getLikedImageId() {
        return likedImageId;
    }

    public void setLikedImageId(int likedImageId) {
        this.likedImageId = likedImageId;
    }

    @Override
    public String toString() {
        return "LikeImageModel{" +
                "likedImageUrl=" + likedImageUrl +
                ", likedImageId=" + likedImageId +
                '}';
    }
}
