/*
 * Gson response whose splash key yields a list of SplashModel; its toString delegates to the
 * list's own toString.
 */
package com.zalmerio.android.data.network.response.splash;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.splash.SplashModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class SplashResponse extends BaseResponse {

    /**
     * Despite the singular name it is a list, and it is null when the key is absent.
     */
    @SerializedName(value = "splash")
    private ArrayList<SplashModel> splashModel;

    public ArrayList<SplashModel> getSplashModel() {
        return splashModel;
    }

    public void setSplashModel(ArrayList<SplashModel> splashModel) {
        this.splashModel = splashModel;
    }

    @Override
    public String toString() {
        return "SplashResponse{" +
                "splashModel=" + splashModel +
                '}';
    }
}
