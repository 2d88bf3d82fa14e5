/*
 * Groups an experience settings reply into five separate sections, each read from its own JSON
 * key: "broadcast", "gift", "watch", "shared_live" and "msg". Each section maps to its own model
 * type. Any section the reply omits stays null, so callers must check each getter's result before
 * use. The getters and setters pass stored references through with no copying or validation.
 */
package com.zalmerio.android.data.network.response.experience;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.experience.BroadcastExperienceModel;
import com.zalmerio.android.data.model.experience.GiftExperienceModel;
import com.zalmerio.android.data.model.experience.MessageExperienceModel;
import com.zalmerio.android.data.model.experience.SharedLiveExperienceModel;
import com.zalmerio.android.data.model.experience.WatchExperienceModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class ExperienceSettingsReponse extends BaseResponse{

  //直播设置
  @SerializedName(value = "broadcast")
  private BroadcastExperienceModel broadcast;

  //送礼设置
  @SerializedName(value = "gift")
  private GiftExperienceModel gift;

  //观看
  @SerializedName(value = "watch")
  private WatchExperienceModel watch;

  /**
   * Read from the "shared_live" key into a SharedLiveExperienceModel; like the other sections, it
   * is null when absent.
   */
  @SerializedName(value = "shared_live")
  private SharedLiveExperienceModel sharedLive;

  //消息设置
  @SerializedName(value = "msg")
  private MessageExperienceModel messageExperience;

  public BroadcastExperienceModel getBroadcast(){
    return broadcast;
  }

  public void setBroadcast(BroadcastExperienceModel broadcast){
    this.broadcast = broadcast;
  }

  public GiftExperienceModel getGift(){
    return gift;
  }

  public void setGift(GiftExperienceModel gift){
    this.gift = gift;
  }

  public WatchExperienceModel getWatch(){
    return watch;
  }

  public void setWatch(WatchExperienceModel watch){
    this.watch = watch;
  }

  public SharedLiveExperienceModel getSharedLive(){
    return sharedLive;
  }

  public void setSharedLive(SharedLiveExperienceModel sharedLive){
    this.sharedLive = sharedLive;
  }

  /**
   * Returns the section parsed from the "msg" key; the getter's name differs from that JSON key.
   */
  public MessageExperienceModel getMessageExperience(){
    return messageExperience;
  }

  public void setMessageExperience(MessageExperienceModel messageExperience){
    this.messageExperience = messageExperience;
  }

  @Override public String toString() {
    // Labels each part by its model type name rather than its field name, so output reads like
    // "BroadcastExperienceModel=...".
    return "ExperienceSettingsReponse{" +
        "BroadcastExperienceModel=" + broadcast +
        ", GiftExperienceModel=" + gift +
        ", WatchExperienceModel=" + watch +
        ", SharedLiveExperienceModel=" + sharedLive +
        ", MessageExperienceModel=" + messageExperience +
        '}';
  }
}
