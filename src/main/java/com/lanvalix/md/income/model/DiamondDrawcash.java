/*
 * Holds one diamond cash-out option as a serializable value: id, diamond amount, price and
 * currency are set only through the constructor, while minPrice and the isMeDiamond flag are
 * filled in afterwards by their setters.
 */
package com.lanvalix.md.income.model;

import java.io.Serializable;

public class DiamondDrawcash implements Serializable {
    private int id;
    private long diamond;//钻石数量
    private long price;//价格
    private String currency;
    /**
     * Left at 0 until setMinPrice is called, since the constructor does not set it.
     */
    private long minPrice;
    private boolean isMeDiamond;

    public DiamondDrawcash(int id, long diamond, long price, String currency) {
        this.id = id;
        this.diamond = diamond;
        this.price = price;
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public long getDiamond() {
        return diamond;
    }

    public int getId() {
        return id;
    }

    public long getMinPrice() {
        return minPrice;
    }

    public long getPrice() {
        return price;
    }

    public boolean isMeDiamond() {
        return isMeDiamond;
    }

    public void setMeDiamond(boolean meDiamond) {
        isMeDiamond = meDiamond;
    }

    public void setMinPrice(long minPrice) {
        this.minPrice = minPrice;
    }
}
