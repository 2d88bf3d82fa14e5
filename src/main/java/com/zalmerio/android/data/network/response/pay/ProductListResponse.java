package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.pay.GoogleProductModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

/** A pay channel's products, and the first recharge's bonus product while the user has none. */
public class ProductListResponse extends BaseResponse {
    @SerializedName("products")
    private ArrayList<GoogleProductModel> products;
    @SerializedName("bonus")
    private GoogleProductModel bonus;

    public ArrayList<GoogleProductModel> getProducts() {
        return products;
    }

    public GoogleProductModel getBonus() {
        return bonus;
    }
}
