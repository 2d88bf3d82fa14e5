package com.zalmerio.android.data.model.gift;

/** A gift effect of the gift effects reply (GiftDynamicResponse); nothing reads its fields. */
public class GiftDynamicModel {
}
