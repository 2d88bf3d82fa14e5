/*
 * Pairs an imageRes int with a welthPayType int. It has no Gson annotations and is built through
 * its two-argument constructor, with setters that can change either value later.
 */
package com.zalmerio.android.data.model.pay;

public class WealthTypeModel {

    int imageRes;

    int welthPayType;

    public WealthTypeModel(int imageRes, int welthPayType) {
        this.imageRes = imageRes;
        this.welthPayType = welthPayType;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getWelthPayType() {
        return welthPayType;
    }

    public void setWelthPayType(int welthPayType) {
        this.welthPayType = welthPayType;
    }
}
