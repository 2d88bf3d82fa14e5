/*
 * Maps the "tags" array of a reply to a list of TagModel, which is null when the key is absent.
 */
package com.zalmerio.android.data.network.response.feed;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.feed.TagModel;
import com.zalmerio.android.data.network.response.BaseResponse;

import java.util.ArrayList;

public class TagsResponse extends BaseResponse {

  @SerializedName(value = "tags")
  private ArrayList<TagModel> tagModelList;

  public ArrayList<TagModel> getTagModelList() {
    return tagModelList;
  }

  public void setTagModelList(ArrayList<TagModel> tagModelList) {
    this.tagModelList = tagModelList;
  }

  @Override public String toString() {
    // Prints through ArrayList.toString, which lists each tag's own toString in brackets, or
    // prints "null" when no list was set.
    return "TagsResponse{" +
        "tagModelList=" + tagModelList +
        '}';
  }
}
