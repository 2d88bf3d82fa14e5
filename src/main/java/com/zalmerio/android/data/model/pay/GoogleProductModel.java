package com.zalmerio.android.data.model.pay;

import com.google.gson.annotations.SerializedName;

/** A product of the store: the backend's id for it and the store's sku. */
public class GoogleProductModel extends ProductModel {
    @SerializedName("product_id")
    private int productId;
    @SerializedName("sku")
    private String sku;

    public int getProductId() {
        return productId;
    }

    public String getSku() {
        return sku;
    }
}
