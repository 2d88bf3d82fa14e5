/*
 * Describes one crash log entry: its time, its type, an id and a version string, the platform, the
 * device and the OS version. It has no toJSONObject, unlike the other request classes, and does
 * not implement Serializable. Its JSON form comes only from the Gson annotations, which map each
 * m-prefixed field to a lower-case key.
 */
package com.zalmerio.android.data.network.request.log;

import com.google.gson.annotations.SerializedName;

public class CrashLogRequest {

    /**
     * This long and the int mKittyId are primitives, so they default to 0 and always carry a
     * value, while the string fields stay null until set.
     */
    @SerializedName(value = "logtime")
    private long mLogtime;

    @SerializedName(value = "logtype")
    private String mLogtype;

    @SerializedName(value = "kitty_id")
    private int mKittyId;

    @SerializedName(value = "kitty_version")
    private String mKittyVersion;

    @SerializedName(value = "platform")
    private String mPlatform;

    @SerializedName(value = "device")
    private String mDevice;

    @SerializedName(value = "os_version")
    private String mOsVersion;

    public long getLogtime() {
        return mLogtime;
    }

    public void setLogtime(long mLogtime) {
        this.mLogtime = mLogtime;
    }

    public String getLogtype() {
        return mLogtype;
    }

    public void setLogtype(String mLogtype) {
        this.mLogtype = mLogtype;
    }

    public int getKittyId() {
        return mKittyId;
    }

    public void setKittyId(int mKittyId) {
        this.mKittyId = mKittyId;
    }

    public String getKittyVersion() {
        return mKittyVersion;
    }

    public void setKittyVersion(String mKittyVersion) {
        this.mKittyVersion = mKittyVersion;
    }

    public String getPlatform() {
        return mPlatform;
    }

    public void setPlatform(String mPlatform) {
        this.mPlatform = mPlatform;
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String mDevice) {
        this.mDevice = mDevice;
    }

    public String getOsVersion() {
        return mOsVersion;
    }

    public void setOsVersion(String mOsVersion) {
        this.mOsVersion = mOsVersion;
    }
}
