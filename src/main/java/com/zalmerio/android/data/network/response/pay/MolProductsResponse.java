/*
 * Holds a package-private "products" list of its own model type, null when the key is absent,
 * behind a getter and setter.
 */
package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.pay.MolProductModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class MolProductsResponse extends BaseResponse {
    @SerializedName(value = "products")
    ArrayList<MolProductModel> products;

    public ArrayList<MolProductModel> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<MolProductModel> products) {
        this.products = products;
    }
}
