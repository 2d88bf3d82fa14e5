package com.zalmerio.android.data.model.sticker;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A sticker category of the sticker list reply (NetStickerListResponse): its stickers. */
public class StickerCategories {
    @SerializedName("stickers")
    private ArrayList<NetStickerModel> stickers;

    public ArrayList<NetStickerModel> getStickers() {
        return stickers;
    }
}
