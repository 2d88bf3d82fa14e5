/*
 * Maps the "gifts" array to a list of GiftModel; the getter hands out the stored list itself,
 * which is null when the key is absent.
 */
package com.zalmerio.android.data.network.response.gift;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.gift.GiftModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class GiftListResponse extends BaseResponse{

  @SerializedName(value = "gifts")
  private ArrayList<GiftModel> giftModels;

  public ArrayList<GiftModel> getGiftModels(){
    return giftModels;
  }

  public void setGiftModels(ArrayList<GiftModel> giftModels){
    this.giftModels = giftModels;
  }
}
