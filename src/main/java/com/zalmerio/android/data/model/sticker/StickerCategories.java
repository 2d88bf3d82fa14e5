package com.zalmerio.android.data.model.sticker;

/** A sticker category of the sticker list reply (NetStickerListResponse); nothing reads its fields. */
public class StickerCategories {
}
