/*
 * Holds a feed reply with a list of live entries and a list of banners; because it is
 * Serializable, Java serialization succeeds only if every LiveModel and BannerModel in the lists
 * is serializable too.
 */
package com.zalmerio.android.data.network.response.feed;

import com.zalmerio.android.data.model.feed.BannerModel;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerLiveResponse extends BaseResponse implements Serializable {

  ArrayList<LiveModel> lives;

  ArrayList<BannerModel> banners;

  public ArrayList<LiveModel> getLives() {
    return lives;
  }

  public void setLives(ArrayList<LiveModel> lives) {
    this.lives = lives;
  }

  public ArrayList<BannerModel> getBanners() {
    return banners;
  }

  public void setBanners(ArrayList<BannerModel> banners) {
    this.banners = banners;
  }

  @Override public String toString() {
    return "BannerLiveResponse{" +
        "lives=" + lives +
        ", banners=" + banners +
        '}';
  }
}
