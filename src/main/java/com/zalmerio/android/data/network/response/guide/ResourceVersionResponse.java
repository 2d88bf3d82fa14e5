/*
 * Reads two integer resource versions from a reply, one under "sticker_version" and one under
 * "face_version".
 */
package com.zalmerio.android.data.network.response.guide;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

public class ResourceVersionResponse extends BaseResponse {

  //贴纸
  @SerializedName(value = "sticker_version")
  private int stickerVersion;

  //脸型
  @SerializedName(value = "face_version")
  private int faceVersion;

  /**
   * Both versions are ints, so a key missing from the reply reads as 0, the same as a real version
   * 0.
   */
  public int getStickerVersion() {
    return stickerVersion;
  }

  public void setStickerVersion(int stickerVersion) {
    this.stickerVersion = stickerVersion;
  }

  public int getFaceVersion() {
    return faceVersion;
  }

  public void setFaceVersion(int faceVersion) {
    this.faceVersion = faceVersion;
  }

  @Override public String toString() {
    return "ResourceVersionResponse{" +
        "stickerVersion=" + stickerVersion +
        ", faceVersion=" + faceVersion +
        '}';
  }
}
