package com.live.guardian.model;

/**
 * One way to buy a guard: for how many days, its price in coins, the discount it shows (percent)
 * and whether it carries the offer label.
 */
public class GuardPriceInfo {
    private final int days;
    private final int price;
    private final int discountPercent;
    private final boolean showLabel;

    public GuardPriceInfo(int days, int price, int discountPercent, boolean showLabel) {
        this.days = days;
        this.price = price;
        this.discountPercent = discountPercent;
        this.showLabel = showLabel;
    }

    public int getDays() {
        return days;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public boolean isShowLabel() {
        return showLabel;
    }
}
