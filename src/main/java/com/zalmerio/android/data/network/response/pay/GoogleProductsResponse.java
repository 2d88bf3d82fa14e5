/*
 * Decodes a product catalog: the regular "products" list, a "discount" list of the same model
 * type, and a first-recharge status code.
 */
package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.pay.GoogleProductModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class GoogleProductsResponse extends BaseResponse{

    /**
     * Comparable with getFirstRecharge. Because firstRecharge is a primitive, a reply without
     * "first_recharge" yields 0, which equals STATUS_FIRST_RECHARGE.
     */
    public static final int STATUS_FIRST_RECHARGE = 0;
    public static final int STATUS_OTHER = 1;

    @SerializedName(value = "products")
    private ArrayList<GoogleProductModel> products;

    @SerializedName(value = "first_recharge")
    private int firstRecharge;

    /**
     * Holds discounted entries apart from the products list; it is null when the reply lacks the
     * key.
     */
    @SerializedName(value = "discount")
    private ArrayList<GoogleProductModel> discountModels;

    public ArrayList<GoogleProductModel> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<GoogleProductModel> products) {
        this.products = products;
    }

    public int getFirstRecharge() {
        return firstRecharge;
    }

    public void setFirstRecharge(int firstRecharge) {
        this.firstRecharge = firstRecharge;
    }

    public ArrayList<GoogleProductModel> getDiscountModels() {
        return discountModels;
    }

    public void setDiscountModels(ArrayList<GoogleProductModel> discountModels) {
        this.discountModels = discountModels;
    }
}
