package com.lanvalix.md.pay.model;

import java.io.Serializable;

/**
 * Coins sold through a third-party pay type: one item of its goods list.
 */
public class GoodsDesc implements Serializable {
    public long id;
    public String sku;
    public String price;
    public String description;
    public boolean isDefault;
    /** the pay type the list was asked for */
    public int sourceType;

    @Override
    public String toString() {
        return "GoodsDesc{id=" + id + ", sku='" + sku + "', price='" + price + "', description='" + description
                + "', isDefault=" + isDefault + ", sourceType=" + sourceType + '}';
    }
}
