package com.zalmerio.android.data.model.gift;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gift of the room's gift list: type 1 is a combo gift, type 2 plays a full-screen effect
 * (downloaded from effect), other types only show in chat.
 */
public class GiftModel implements Serializable {
    @SerializedName("gift_id")
    private int giftId;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("gift_type")
    private int giftType;
    @SerializedName("effect")
    private String effect;

    public int getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getGiftType() {
        return giftType;
    }

    public String getEffect() {
        return effect;
    }
}
