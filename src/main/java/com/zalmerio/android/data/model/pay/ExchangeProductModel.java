package com.zalmerio.android.data.model.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One exchange offer: so many of the user's coins for so many diamonds. */
public class ExchangeProductModel implements Serializable {
    @SerializedName(value = "product_id")
    private int productId;

    @SerializedName(value = "coin")
    private int coin;

    @SerializedName(value = "diamond")
    private int diamond;

    public int getProductId() {
        return productId;
    }

    public int getCoin() {
        return coin;
    }

    public int getDiamond() {
        return diamond;
    }
}
