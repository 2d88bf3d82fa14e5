/*
 * Gathers profile changes for a user update: nickname, description, gender, contact and location
 * data, an avatar URL and a thumbnail. Fields have no public setters, so values go in through the
 * nested Builder, which fills one instance and hands it out on build. Gender, longitude and
 * latitude are boxed, so they stay null until set, unlike action, which always holds an int.
 */
package com.zalmerio.android.data.network.request.user;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.ThumbnailModel;

public class UserUpdateRequest {


    @SerializedName("nickname")
    private String nickname;

    @SerializedName("description")
    private String description;


    @SerializedName("gender")
    private Integer gender;


    @SerializedName("email")
    private String email;


    @SerializedName("location")
    private String location;


    @SerializedName("longitude")
    private Double longitude;


    @SerializedName("latitude")
    private Double latitude;


    @SerializedName("phone")
    private String phone;


    @SerializedName("zone_code")
    private String zoneCode;


    @SerializedName("action")
    private int action;

    @SerializedName("thumbnail")
    protected ThumbnailModel thumbnailModel;


    @SerializedName("avatar_url")
    private String avatarUrl;



    /**
     * Lists the profile fields for logging, from nickname through latitude.
     */
    @Override
    public String toString() {
        return "UserUpdateRequest [" +
                "nickname = " + nickname + '\'' +
                ", description = " + description + '\'' +
                ", avatarUrl = " + avatarUrl + '\'' +
                ", thumbnail = " + thumbnailModel + '\'' +
                ", gender = " + gender + '\'' +
                ", email = " + email + '\'' +
                ", location = " + location + '\'' +
                ", longitude = " + longitude + '\'' +
                ", latitude = " + latitude +
                ']';
    }

    /**
     * Each setter writes straight into the single request made in the constructor, and setters
     * return nothing, so calls cannot be chained.
     */
    public static class Builder {
        private UserUpdateRequest mRequest;

        public Builder(){
            mRequest = new UserUpdateRequest();
        }

        public void setNickname(String mNickName) {
            this.mRequest.nickname = mNickName;
        }

        public void setDescription(String mDescription) {
            this.mRequest.description = mDescription;
        }

        /**
         * Autoboxes the int into the Integer field, so once called the gender is no longer null.
         */
        public void setGender(int gender) {
            this.mRequest.gender = gender;
        }


        public void setAvatarUrl(String url) {
            this.mRequest.avatarUrl = url;
        }

        public void setThumbnailModel(ThumbnailModel model) {
            this.mRequest.thumbnailModel = model;
        }

        public void setEmail(String email) {
            this.mRequest.email = email;
        }

        public void setLocation(String location) {
            this.mRequest.location = location;
        }

        public void setLongitude(double longitude) {
            this.mRequest.longitude = longitude;
        }

        public void setLatitude(double latitude) {
            this.mRequest.latitude = latitude;
        }


        public void setAction(int action) {
            mRequest.action = action;
        }


        /**
         * Returns the same instance on every call, so setters used after build still change a
         * request already handed out.
         */
        public UserUpdateRequest build(){
            return mRequest;
        }

    }

}
