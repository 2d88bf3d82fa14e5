/*
 * Gson response carrying one SettingActionModel from the setting key, with a toString that shows
 * it for debugging.
 */
package com.zalmerio.android.data.network.response.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.setting.SettingActionModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class UserSettingActionResponse extends BaseResponse {
    /**
     * Null when the key is missing, so check before use.
     */
    @SerializedName(value = "setting")
    private SettingActionModel userSettingModel;

    public SettingActionModel getUserSettingModel() {
        return userSettingModel;
    }

    public void setUserSettingModel(SettingActionModel userSettingModel) {
        this.userSettingModel = userSettingModel;
    }

    /**
     * Shows only this model, not BaseResponse's fields.
     */
    @Override
    public String toString() {
        return "UserSettingActionResponse{" +
                "userSettingModel=" + userSettingModel +
                '}';
    }
}
