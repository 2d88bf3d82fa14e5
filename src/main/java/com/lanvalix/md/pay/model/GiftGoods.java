package com.lanvalix.md.pay.model;

/**
 * Coins sold through Google Play: one item of its goods list.
 */
public class GiftGoods {
    public String goodsId;
    public String title;
    public String desc;
    public String price;
    public String googleId;
    public boolean isHot;
    public boolean isVisible;
    public boolean isSpecial;
}
