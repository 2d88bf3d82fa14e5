/*
 * Wraps the single "activity" object of a reply as an ActivityGuideModel, exposed through its
 * getter and setter, and null when the reply omits that key.
 */
package com.zalmerio.android.data.network.response.guide;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.guide.ActivityGuideModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class ActivityGuideResponse extends BaseResponse{

  @SerializedName(value = "activity")
  private ActivityGuideModel mActivityGuideModel;

  public ActivityGuideModel getActivityGuideModel() {
    return mActivityGuideModel;
  }

  public void setActivityGuideModel(ActivityGuideModel activityGuideModel) {
    mActivityGuideModel = activityGuideModel;
  }

}
