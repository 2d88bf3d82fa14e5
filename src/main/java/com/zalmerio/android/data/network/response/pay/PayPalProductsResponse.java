/*
 * Holds a "products" list of its own model type, package-private and null when the key is absent,
 * read and replaced through one getter and setter.
 */
package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.pay.PayPalProductModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class PayPalProductsResponse extends BaseResponse {
    @SerializedName(value = "products")
    ArrayList<PayPalProductModel> products;

    public ArrayList<PayPalProductModel> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<PayPalProductModel> products) {
        this.products = products;
    }
}
