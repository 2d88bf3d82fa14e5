/*
 * Carries a list of notification models from the "messages" key plus a "system_time" stamp, stored
 * as a long that reads 0 when absent.
 */
package com.zalmerio.android.data.network.response.notifiaction;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.notification.NotificationModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class NotificationGetResponse  extends BaseResponse {
    @SerializedName(value = "system_time")
    private long systemTime;

    @SerializedName(value = "messages")
    private ArrayList<NotificationModel> messages;

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    /**
     * The accessor names say notifications while the field and key say messages; the list is null
     * if the reply lacked that key.
     */
    public ArrayList<NotificationModel> getNotifications() {
        return messages;
    }

    public void setNotifications(ArrayList<NotificationModel> messages) {
        this.messages = messages;
    }
}
