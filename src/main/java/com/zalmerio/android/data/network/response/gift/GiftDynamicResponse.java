/*
 * Carries a "gift_list" array of GiftDynamicModel entries together with the reply's "timestamp"
 * value.
 */
package com.zalmerio.android.data.network.response.gift;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.gift.GiftDynamicModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class GiftDynamicResponse extends BaseResponse{

  /**
   * A boxed Long, so it is null when the reply has no "timestamp"; unboxing it into a long then
   * throws NullPointerException.
   */
  @SerializedName(value = "timestamp")
  private Long timestamp;

  @SerializedName(value = "gift_list")
  private ArrayList<GiftDynamicModel> giftDynamicModels;

  public ArrayList<GiftDynamicModel> getGiftDynamicModels(){
    return giftDynamicModels;
  }

  public void setGiftDynamicModels(ArrayList<GiftDynamicModel> giftDynamicModels){
    this.giftDynamicModels = giftDynamicModels;
  }

  public Long getTimestamp(){
    return timestamp;
  }

  public void setTimestamp(Long timestamp){
    this.timestamp = timestamp;
  }
}
