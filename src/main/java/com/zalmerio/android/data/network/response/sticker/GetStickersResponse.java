/*
 * Wraps the stickers array as an ArrayList of StickerModel, a type from the sticker widget package
 * rather than the data model package.
 */
package com.zalmerio.android.data.network.response.sticker;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.function.widget.sticker.model.StickerModel;

import java.util.ArrayList;

public class GetStickersResponse extends BaseResponse {

    @SerializedName(value = "stickers")
    private ArrayList<StickerModel> stickers;

    public ArrayList<StickerModel> getStickers() {
        return this.stickers;
    }

    public void setStickers(ArrayList<StickerModel> stickers) {
        this.stickers = stickers;
    }
}
