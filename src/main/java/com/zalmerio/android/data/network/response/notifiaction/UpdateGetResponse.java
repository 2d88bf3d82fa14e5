/*
 * Describes an update offer: a force flag, a URL, a version code, and a start and end for
 * notifying, all held as strings except the flag. The accessors read or replace each field, and
 * toString lists every field in declaration order for logging.
 */
package com.zalmerio.android.data.network.response.notifiaction;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

public class UpdateGetResponse extends BaseResponse {

    @SerializedName(value = "notify_start")
    private String notifyStart;
    /**
     * Reads as false when the key is missing, so an absent flag looks the same as an explicit
     * false.
     */
    @SerializedName(value = "force")
    private boolean force;
    @SerializedName(value = "url")
    private String url;
    /**
     * Held as a string, so comparing it with a numeric version needs parsing by the caller.
     */
    @SerializedName(value = "version_code")
    private String versionCode;
    @SerializedName(value = "notify_end")
    private String notifyEnd;

    public String getNotifyStart() {
        return notifyStart;
    }

    public void setNotifyStart(String notifyStart) {
        this.notifyStart = notifyStart;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getNotifyEnd() {
        return notifyEnd;
    }

    public void setNotifyEnd(String notifyEnd) {
        this.notifyEnd = notifyEnd;
    }

    @Override
    public String toString(){
        return "UpdateGetResponse{" +
                "notifyStart=" + notifyStart +
                ",force=" + force +
                ",url=" + url +
                ",versionCode=" + versionCode +
                ",notifyEnd=" + notifyEnd +
                "}";

    }
}
