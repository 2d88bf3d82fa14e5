/*
 * Reads a reply whose "balance" object maps to an InoutModel rather than the BalanceModel that
 * BalanceResponse uses for the same key, plus a "replay_total" count.
 */
package com.zalmerio.android.data.network.response.balance;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.contribute.InoutModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class InoutResponse extends BaseResponse{

  /**
   * An int, so a missing "replay_total" reads as 0 and looks the same as a real zero.
   */
  @SerializedName(value = "replay_total")
  private int replaynum;

  @SerializedName(value = "balance")
  private InoutModel inoutModel;

  public int getReplaynum() {
    return replaynum;
  }

  public void setReplaynum(int replaynum) {
    this.replaynum = replaynum;
  }

  public InoutModel getInoutModel(){
    return inoutModel;
  }

  public void setInoutModel(InoutModel inoutModel){
    this.inoutModel = inoutModel;
  }

  @Override public String toString() {
    return "InoutResponse{" +
        "inoutModel=" + inoutModel +
        ", replaynum=" + replaynum +
        '}';
  }
}
