/*
 * Holds the list of product models under the "products" key, null when the key is missing, read
 * and replaced through one accessor pair.
 */
package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.pay.LINEProductModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class LINEProductsResponse extends BaseResponse{
    @SerializedName(value = "products")
    private ArrayList<LINEProductModel> products;

    public ArrayList<LINEProductModel> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<LINEProductModel> products) {
        this.products = products;
    }
}
