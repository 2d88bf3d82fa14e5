/*
 * Lists exchange product models under the "products" key. The field is public as well as having a
 * getter and setter, so code can read or replace it directly without the accessors.
 */
package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.pay.ExchangeProductModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class ExchangeProductResponse extends BaseResponse {

    @SerializedName(value = "products")
    public ArrayList<ExchangeProductModel> products;

    public ArrayList<ExchangeProductModel> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ExchangeProductModel> products) {
        this.products = products;
    }
}
