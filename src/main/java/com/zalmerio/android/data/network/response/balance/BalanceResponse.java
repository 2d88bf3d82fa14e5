/*
 * Wraps the "balance" object of a reply as a BalanceModel; the getter and setter pass the same
 * reference through without copying.
 */
package com.zalmerio.android.data.network.response.balance;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.balance.BalanceModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class BalanceResponse extends BaseResponse{

  @SerializedName(value = "balance")
  private BalanceModel balanceModel;

  public BalanceModel getBalanceModel(){
    return balanceModel;
  }

  public void setBalanceModel(BalanceModel balanceModel){
    this.balanceModel = balanceModel;
  }

  @Override public String toString() {
    // Renders the model through its own toString, printing "null" when no balance was parsed.
    return "BalanceResponse [balanceModel = "+ balanceModel +"]";
  }
}
