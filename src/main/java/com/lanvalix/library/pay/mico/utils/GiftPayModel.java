/*
 * Holds one gift product's display and purchase fields and carries them between Android components
 * as a Parcelable. getDisplayPrice prefers a localized price looked up by googleId and falls back
 * to the stored price. writeToParcel and the Parcel constructor must keep the same field order:
 * five strings, one int, then three flag bytes. CREATOR rebuilds instances through that
 * constructor.
 */
package com.lanvalix.library.pay.mico.utils;

import android.os.Parcel;
import android.os.Parcelable;

import base.common.utils.ObjectUtils;

/**
 * 礼物信息
 */
public class GiftPayModel implements Parcelable {
    public String title;
    public String desc;
    public String price;
    public String goodsId;
    public PurchaseType purchaseType;
    public String googleId;
    public boolean isHot;
    public boolean isVisible;
    public boolean isSpecial;

    public GiftPayModel() {
    }

    /**
     * Returns the localized price from GooglePriceUtils when it is non-empty; an empty or missing
     * result falls back to the price field, which may itself be null.
     */
    public String getDisplayPrice() {
        String googlePrice = GooglePriceUtils.getLocalPrice(googleId);
        if (!ObjectUtils.isEmpty(googlePrice)) {
            return googlePrice;
        }
        return price;
    }

    @Override
    public String toString() {
        return "GiftPayModel{" +
                "title:" + title +
                ",desc:" + desc +
                ",price:" + price +
                ",goodsId:" + goodsId +
                ",googleId:" + googleId +
                ",purchaseType:" + purchaseType +
                ",isHot:" + isHot +
                ",isVisible:" + isVisible +
                '}';
    }

    /**
     * 实现parcel的序列化功能
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is title, desc, price, googleId, goodsId, with googleId before goodsId.
        // The Parcel constructor must read in exactly this order, or every later field shifts.
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.price);
        dest.writeString(this.googleId);
        dest.writeString(this.goodsId);

        dest.writeInt(this.purchaseType.value());

        // Each boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isHot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSpecial ? (byte) 1 : (byte) 0);
    }

    protected GiftPayModel(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
        this.price = in.readString();
        this.googleId = in.readString();
        this.goodsId = in.readString();
        // purchaseType is written as an int; consume it so the flags below line up
        in.readInt();
        this.isHot = in.readByte() != 0;
        this.isVisible = in.readByte() != 0;
        this.isSpecial = in.readByte() != 0;
    }

    /**
     * The Android framework uses this to rebuild instances and arrays from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<GiftPayModel> CREATOR = new Creator<GiftPayModel>() {
        @Override
        public GiftPayModel createFromParcel(Parcel source) {
            return new GiftPayModel(source);
        }

        @Override
        public GiftPayModel[] newArray(int size) {
            return new GiftPayModel[size];
        }
    };
}
