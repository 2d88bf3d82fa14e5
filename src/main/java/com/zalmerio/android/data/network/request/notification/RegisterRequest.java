package com.zalmerio.android.data.network.request.notification;

import com.google.gson.annotations.SerializedName;

/** Registers this device's push token for the signed-in user. */
public class RegisterRequest {
    @SerializedName("token")
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
