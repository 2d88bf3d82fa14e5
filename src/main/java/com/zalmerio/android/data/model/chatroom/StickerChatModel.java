/*
 * Sticker chat message (type 600) carrying the list parsed from the JSON "stickers" array. The
 * list stays null when that key is absent.
 */
package com.zalmerio.android.data.model.chatroom;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.function.widget.sticker.model.StickerModel;

import java.util.ArrayList;

public class StickerChatModel extends BaseChatModel {
    @SerializedName("stickers")
    private ArrayList<StickerModel> stickerListModel;

    public StickerChatModel() {
        super();
        // Matches the code that ChatModelMaker maps to this class.
        this.type = 600;
    }

    public ArrayList<StickerModel> getStickerListModel() {
        return stickerListModel;
    }

    public void setStickerListModel(ArrayList<StickerModel> stickerListModel) {
        this.stickerListModel = stickerListModel;
    }
}
