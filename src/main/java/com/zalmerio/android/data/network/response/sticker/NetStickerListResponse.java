/*
 * Parses sticker categories: Gson fills the categories list from the key of the same name, and
 * toString prints that list for debugging. Nothing else is added beyond BaseResponse.
 */
package com.zalmerio.android.data.network.response.sticker;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.sticker.StickerCategories;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class NetStickerListResponse extends BaseResponse {

    /**
     * Null when the key is missing.
     */
    @SerializedName(value = "categories")
    private ArrayList<StickerCategories> categories;

    public void setCategories(ArrayList<StickerCategories> categories) {
        this.categories = categories;
    }

    public ArrayList<StickerCategories> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "NetStickerListResponse{" +
                "categories=" + categories +
                '}';
    }
}
