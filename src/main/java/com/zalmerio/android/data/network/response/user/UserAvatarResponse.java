/*
 * Gson response with an avatar URL, a ThumbnailModel and an error string layered over
 * BaseListResponse; the protected fields let subclasses read them directly.
 */
package com.zalmerio.android.data.network.response.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.ThumbnailModel;
import com.zalmerio.android.data.network.response.BaseListResponse;

public class UserAvatarResponse extends BaseListResponse {

    @SerializedName(value = "url")
    protected String url;

    @SerializedName(value = "thumbnail")
    protected ThumbnailModel thumbnailModel;

    /**
     * The JSON key is capitalised, so the annotation must keep Error with a capital E for Gson to
     * match it; the Java field name mirrors it.
     */
    @SerializedName(value = "Error")
    protected String Error;

    public String getUrl() {

        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ThumbnailModel getThumbnailModel() {

        return thumbnailModel;
    }

    public void setThumbnailModel(ThumbnailModel thumbnailModel) {

        this.thumbnailModel = thumbnailModel;
    }

    public String getError() {

        return Error;
    }

    public void setError(String error) {

        Error = error;
    }

    /**
     * Null fields print as the text null.
     */
    @Override
    public String toString() {

        return "UserAvatarResponse{" +
                "url='" + url + '\'' +
                "thumbnail='" + thumbnailModel + '\'' +
                ", Error='" + Error + '\'' +
                '}';
    }
}
