/*
 * Plain data holder for four int version codes that Gson fills from the JSON keys named in each
 * @SerializedName; it sits under the resource_version key of SettingActionModel and is
 * Serializable so that parent can be serialized whole.
 */
package com.zalmerio.android.data.model.setting;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * app相关静态资源版本号
 */
public class ResourceVersionModel implements Serializable {
    /**
     * 礼物列表静态资源json文件的version code
     */
    @SerializedName(value = "gift_version_code")
    private int giftVersionCode;

    /**
     * 贴纸列表静态资源json文件的version code
     */
    @SerializedName(value = "sticker_version_code")
    private int stickerVersionCode;

    /**
     * 妆容列表静态资源json文件的version code
     */
    @SerializedName(value = "face_version_code")
    private int faceVersionCode;

    /**
     * 气泡列表静态资源json文件的version code
     */
    @SerializedName(value = "like_version_code")
    private int likeVersionCode;

    /**
     * Each getter returns 0 when its key was absent from the parsed JSON, because Gson leaves an
     * unset int field at its Java default.
     */
    public int getGiftVersionCode() {
        return giftVersionCode;
    }

    public void setGiftVersionCode(int giftVersionCode) {
        this.giftVersionCode = giftVersionCode;
    }

    public int getStickerVersionCode() {
        return stickerVersionCode;
    }

    public void setStickerVersionCode(int stickerVersionCode) {
        this.stickerVersionCode = stickerVersionCode;
    }

    public int getFaceVersionCode() {
        return faceVersionCode;
    }

    public void setFaceVersionCode(int faceVersionCode) {
        this.faceVersionCode = faceVersionCode;
    }

    public int getLikeVersionCode() {
        return likeVersionCode;
    }

    public void setLikeVersionCode(int likeVersionCode) {
        this.likeVersionCode = likeVersionCode;
    }
}
