/*
 * Holds four avatar image URLs of different sizes, keyed in JSON by their pixel dimensions from
 * 1080_1080 down to 120_120. Gson fills it on parsing, toJSONObject rebuilds a JSONObject with the
 * same four keys, and the Parcelable methods pass it between Android components. The parcel writer
 * and CREATOR both keep the order huge, large, middle, small.
 */
package com.zalmerio.android.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户头像model
 */
public class ThumbnailModel implements Parcelable, Serializable {
    /**
     * Renaming a field does not affect parsing, but changing a key string does.
     */
    @SerializedName(value = "1080_1080")
    private String hugeAvatarUrl;
    @SerializedName(value = "720_720")
    private String largeAvatarUrl;
    @SerializedName(value = "360_360")
    private String middleAvatarUrl;
    @SerializedName(value = "120_120")
    private String smallAvatarUrl;

    public String getHugeAvatarUrl() {
        return hugeAvatarUrl;
    }

    public void setHugeAvatarUrl(String hugeAvatarUrl) {
        this.hugeAvatarUrl = hugeAvatarUrl;
    }

    public String getSmallAvatarUrl() {
        return smallAvatarUrl;
    }

    public void setSmallAvatarUrl(String smallAvatarUrl) {
        this.smallAvatarUrl = smallAvatarUrl;
    }

    public String getLargeAvatarUrl() {
        return largeAvatarUrl;
    }

    public void setLargeAvatarUrl(String largeAvatarUrl) {
        this.largeAvatarUrl = largeAvatarUrl;
    }

    public String getMiddleAvatarUrl() {
        return middleAvatarUrl;
    }

    public void setMiddleAvatarUrl(String middleAvatarUrl) {
        this.middleAvatarUrl = middleAvatarUrl;
    }

    @Override
    public String toString() {
        return "ThumbnailModel" + "{" +
                "1080_1080=" + hugeAvatarUrl +
                "', " + "720_720=" + largeAvatarUrl +
                "', " + "360_360='" + middleAvatarUrl + '\'' +
                ", " + "120_120=" + smallAvatarUrl +
                "'}";
    }

    /**
     * Writes the four URLs under the same keys Gson reads, so the output can be parsed back into a
     * ThumbnailModel. It returns null if org.json throws a JSONException, so callers must check
     * for null. With org.json, putting a null value removes the key, so an unset URL is left out
     * of the object rather than written as null.
     */
    public JSONObject toJSONObject() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("1080_1080", hugeAvatarUrl);
            object.put("720_720", largeAvatarUrl);
            object.put("360_360", middleAvatarUrl);
            object.put("120_120", smallAvatarUrl);
        } catch (JSONException e) {
            object = null;
        }
        return object;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written from huge to small, and createFromParcel reads them in this exact
        // order.
        dest.writeString(this.hugeAvatarUrl);
        dest.writeString(this.largeAvatarUrl);
        dest.writeString(this.middleAvatarUrl);
        dest.writeString(this.smallAvatarUrl);
    }

    public static final Parcelable.Creator<ThumbnailModel> CREATOR = new Parcelable.Creator<ThumbnailModel>() {
        public ThumbnailModel createFromParcel(Parcel source) {
            ThumbnailModel model = new ThumbnailModel();
            model.setHugeAvatarUrl(source.readString());
            model.setLargeAvatarUrl(source.readString());
            model.setMiddleAvatarUrl(source.readString());
            model.setSmallAvatarUrl(source.readString());
            return model;
        }

        public ThumbnailModel[] newArray(int size) {
            return new ThumbnailModel[size];
        }
    };
}
