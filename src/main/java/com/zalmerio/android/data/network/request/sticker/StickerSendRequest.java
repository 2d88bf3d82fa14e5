/*
 * Sends a list of sticker models for one live session under stickers and live_id.
 */
package com.zalmerio.android.data.network.request.sticker;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.function.widget.sticker.model.StickerModel;

import java.util.ArrayList;

public class StickerSendRequest {


    @SerializedName("stickers")
    private ArrayList<StickerModel> stickers;

    @SerializedName("live_id")
    private int liveId;

    public ArrayList<StickerModel> getStickers() {
        return stickers;
    }

    /**
     * Stores the given list itself, so changes the caller makes to it later show up in what is
     * sent.
     */
    public void setStickers(ArrayList<StickerModel> stickers) {
        this.stickers = stickers;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }


}
