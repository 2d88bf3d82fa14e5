/*
 * Returns the balance model sent back after a purchase, under the "balance" key. It has accessors
 * and a one-line debug string that prints "null" for a missing balance.
 */
package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.balance.BalanceModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class PurchaseResponse extends BaseResponse{

    @SerializedName(value = "balance")
    private BalanceModel balanceModel;

    public BalanceModel getBalanceModel() {
        return balanceModel;
    }

    public void setBalanceModel(BalanceModel balanceModel) {
        this.balanceModel = balanceModel;
    }

    @Override
    public String toString(){
        return "PurchaseResponse [balanceModel = " + balanceModel + "]";
    }
}
