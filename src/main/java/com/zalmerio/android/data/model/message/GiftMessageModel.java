/*
 * A message that carries a GiftModel under the gift key and is tagged with type 2.
 */
package com.zalmerio.android.data.model.message;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.gift.GiftModel;

public class GiftMessageModel extends BaseMessageModel {

    @SerializedName(value = "gift")
    GiftModel gift;

    public GiftModel getGift() {
        return gift;
    }

    public void setGift(GiftModel gift) {
        this.gift = gift;
    }

    /**
     * Type 2 is the value that MessageModelMaker.fromJson maps to this class.
     */
    public GiftMessageModel() {
        type = 2;
    }
}
