/*
 * Holds a contributor ranking reply: the "contributors" array of ContributorsModel entries and a
 * "current_user" object for the viewing user, on top of what BaseListResponse carries.
 */
package com.zalmerio.android.data.network.response.contribute;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.contribute.ContributorsModel;
import com.zalmerio.android.data.model.contribute.CurrentUserModel;
import com.zalmerio.android.data.network.response.BaseListResponse;

import java.util.ArrayList;

public class ContributorsListResponse extends BaseListResponse{

  //贡献榜用户信息
  @SerializedName(value = "contributors")
  private ArrayList<ContributorsModel> mContributorsModels = new ArrayList<>();

  //当前用户信息
  @SerializedName(value = "current_user")
  private CurrentUserModel mCurrentUserModel;

  public ArrayList<ContributorsModel> getContributorsModels(){
    return mContributorsModels;
  }

  public void setContributorsModels(ArrayList<ContributorsModel> contributorsModels){
    mContributorsModels = contributorsModels;
  }

  public CurrentUserModel getCurrentUserModel(){
    return mCurrentUserModel;
  }

  public void setCurrentUserModel(CurrentUserModel currentUserModel) {
    mCurrentUserModel = currentUserModel;
  }

  /**
   * True when the list is null or has no entries; the null check is needed because
   * setContributorsModels accepts null and can replace the initial empty list.
   */
  public boolean isEmpty() {
    return null == mContributorsModels || 0 == mContributorsModels.size();
  }
}
