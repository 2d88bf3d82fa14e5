package com.zalmerio.android.data.model.splash;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A welcome splash the server offers: its picture, and the page a tap on it opens (none when empty).
 */
public class SplashModel implements Serializable {
    @SerializedName("image")
    private String image;
    @SerializedName("url")
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "SplashModel{image='" + image + "', url='" + url + "'}";
    }
}
