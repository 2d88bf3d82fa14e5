package com.zalmerio.android.function.widget.sticker.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sticker placed on the live picture: which sticker (its image), where (x and y as fractions of
 * the picture), and for a text sticker its text.
 */
public class StickerModel implements Serializable {
    @SerializedName("sticker_id")
    private int stickerId;
    @SerializedName("image")
    private String image;
    @SerializedName("x")
    private float x;
    @SerializedName("y")
    private float y;
    @SerializedName("text")
    private String text;

    public StickerModel() {
    }

    public StickerModel(int stickerId, String image, float x, float y, String text) {
        this.stickerId = stickerId;
        this.image = image;
        this.x = x;
        this.y = y;
        this.text = text;
    }

    public int getStickerId() {
        return stickerId;
    }

    public String getImage() {
        return image;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public String getText() {
        return text;
    }
}
