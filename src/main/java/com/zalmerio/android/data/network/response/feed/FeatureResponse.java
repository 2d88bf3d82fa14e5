/*
 * Bundles three lists for a feature feed: latest live entries, tags and regions, with getters and
 * setters passing the list references through. Being Serializable, it can be written out whole
 * only when every element type is serializable too.
 */
package com.zalmerio.android.data.network.response.feed;

import com.zalmerio.android.data.model.feed.TagModel;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.region.RegionModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class FeatureResponse extends BaseResponse implements Serializable {


  ArrayList<LiveModel> latestLiveModels;

  ArrayList<TagModel> tagModels;

  ArrayList<RegionModel> regionModels;

  public ArrayList<LiveModel> getLatestLiveModels() {
    return latestLiveModels;
  }

  public void setLatestLiveModels(ArrayList<LiveModel> latestLiveModels) {
    this.latestLiveModels = latestLiveModels;
  }

  public ArrayList<TagModel> getTagModels() {
    return tagModels;
  }

  public void setTagModels(ArrayList<TagModel> tagModels) {
    this.tagModels = tagModels;
  }

  public ArrayList<RegionModel> getRegionModels() {
    return regionModels;
  }

  public void setRegionModels(ArrayList<RegionModel> regionModels) {
    this.regionModels = regionModels;
  }

  @Override public String toString() {
    return "FeatureResponse{" +
        "latestLiveModels=" + latestLiveModels +
        ", tagModels=" + tagModels +
        ", regionModels=" + regionModels +
        '}';
  }
}
