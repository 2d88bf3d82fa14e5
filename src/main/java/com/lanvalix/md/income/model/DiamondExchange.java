/*
 * Holds one exchange option as values fixed at construction; being Serializable, it can travel
 * whole through Java serialization.
 */
package com.lanvalix.md.income.model;

import java.io.Serializable;

/**
 * An exchange option: diamond diamonds for price coins.
 */
public class DiamondExchange implements Serializable {
    private final int id;
    private final long diamond;
    private final long price;

    /**
     * No argument is checked: zero or negative amounts are kept as given.
     */
    public DiamondExchange(int id, long diamond, long price) {
        this.id = id;
        this.diamond = diamond;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public long getDiamond() {
        return diamond;
    }

    public long getPrice() {
        return price;
    }
}
