/*
 * Describes one sticker as sent by the server: two strings (image and effect) and three ints (id,
 * category and type), each bound by Gson to the JSON key in its @SerializedName.
 */
package com.zalmerio.android.data.model.sticker;

import com.google.gson.annotations.SerializedName;

/**
 * 贴纸Model
 */
public class NetStickerModel {
    /**
     * 贴纸的图片地址
     */
    @SerializedName(value = "image")
    private String image;


    /**
     * 贴纸效果地址
     */
    @SerializedName(value = "effect")
    private String effect;

    /**
     * 贴纸ID
     */
    @SerializedName(value = "sticker_id")
    protected int stickerId;

    /**
     * 贴纸分类ID
     */
    @SerializedName(value = "category_id")
    protected int categoryId;

    /**
     * 贴纸类型
     */
    @SerializedName(value = "sticker_type")
    protected int stickerType;


    /**
     * Returns null when the image key was absent from the JSON.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    /**
     * The id, category and type fields are protected, so subclasses can read them directly; each
     * is 0 if its key was missing from the JSON.
     */
    public int getStickerId() {
        return stickerId;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }


    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getStickerType() {
        return stickerType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }
}
