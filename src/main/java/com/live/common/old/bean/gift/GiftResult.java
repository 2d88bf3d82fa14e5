package com.live.common.old.bean.gift;

/** A gift effect's loading (DynamicGiftUtil): the effect when it can play. */
public class GiftResult {

    public final GiftBitmapData bitmapData;

    public GiftResult(GiftBitmapData bitmapData) {
        this.bitmapData = bitmapData;
    }

    public boolean isValid() {
        return bitmapData != null && bitmapData.hasEffect();
    }
}
