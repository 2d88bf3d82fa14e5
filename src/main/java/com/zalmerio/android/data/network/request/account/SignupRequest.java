/*
 * Gathers sign-up data and turns it into a JSON body: credentials, profile text, a third-party
 * login id, location and device details. Values come in through plain setters or through the
 * nested Builder, which writes straight into the single instance it creates up front. toJSONObject
 * writes every field except signature and nests the thumbnail's own JSON when one is set. The Gson
 * annotations give the same key names for reflective serialization.
 */
package com.zalmerio.android.data.network.request.account;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.ThumbnailModel;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupRequest implements Serializable {
    //第三方登录的id
    @SerializedName(value = "openid") private String openId;
    @SerializedName(value = "username") private String username;
    @SerializedName(value = "password") private String password;
    /**
     * toJSONObject never writes this, and the Builder has no setter for it, so it is set only
     * through setSignature on the request itself.
     */
    @SerializedName(value = "signature") private String signature;
    /**
     * A primitive, so it defaults to 0 when never set and is still written to JSON as 0.
     */
    @SerializedName(value = "gender") private int gender;
    @SerializedName(value = "email") private String email;
    @SerializedName(value = "description") private String description;
    @SerializedName(value = "avatar_url") private String avatarUrl;
    /**
     * The only protected field. The Builder has no setter for it, so a thumbnail must be set on
     * the built request with setThumbnailModel.
     */
    @SerializedName(value = "thumbnail") protected ThumbnailModel thumbnailModel;
    @SerializedName(value = "location") private String location;
    /**
     * Like gender, always present in the JSON body, as 0 when unset.
     */
    @SerializedName(value = "platform") private int platform;
    /**
     * Longitude and latitude default to 0.0 and are always written. A NaN or infinite value makes
     * org.json throw, which turns the whole toJSONObject result into null.
     */
    @SerializedName(value = "longitude") private double longitude;
    @SerializedName(value = "latitude") private double latitude;
    @SerializedName(value = "os_info") private String osInfo;
    @SerializedName(value = "device_info") private String deviceInfo;
    @SerializedName(value = "country") private String country;
    @SerializedName(value = "ad_id") private String adId;

    public String getOpenId() {
        return openId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getSignature() {
        return signature;
    }

    public int getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getDescription() {
        return description;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public ThumbnailModel getThumbnailModel() {
        return thumbnailModel;
    }

    public String getLocation() {
        return location;
    }

    public int getPlatform() {
        return platform;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setThumbnailModel(ThumbnailModel thumbnailModel) {
        this.thumbnailModel = thumbnailModel;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getOsInfo() {
        return osInfo;
    }

    public void setOsInfo(String osInfo) {
        this.osInfo = osInfo;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Prints every field, including the thumbnail through its own toString.
     */
    @Override
    public String toString() {
        return "SignupRequest{" +
                "openId='" + openId + '\'' +
                ", username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", signature='" + signature + '\'' +
                ", gender=" + gender +
                ", email='" + email + '\'' +
                ", description='" + description + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", thumbnail = " + thumbnailModel +
                "', location='" + location + '\'' +
                ", platform=" + platform +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", osInfo='" + osInfo + '\'' +
                ", deviceInfo='" + deviceInfo + '\'' +
                ", country='" + country + '\'' +
                ", adId='" + adId + '\'' +
                '}';
    }

    /**
     * Primitive fields always appear, while a null string field removes its key. For example,
     * username "amy", gender 1 and email null give username "amy" and gender 1 plus the other
     * primitives, with no email key. Any JSONException, such as from a NaN coordinate, makes the
     * method return null and discards the partial object.
     */
    public JSONObject toJSONObject() {
        JSONObject data = null;
        try {
            data = new JSONObject();
            data.put("openid", openId);
            data.put("username", username);
            data.put("password", password);
            data.put("gender", gender);
            data.put("email", email);
            data.put("description", description);
            data.put("avatar_url", avatarUrl);
            // With no thumbnail the value put is null, which removes the key, so the body then has
            // no thumbnail entry at all.
            data.put("thumbnail", (null != thumbnailModel) ? thumbnailModel.toJSONObject() : null);
            data.put("location", location);
            data.put("platform", platform);
            data.put("longitude", longitude);
            data.put("latitude", latitude);
            data.put("os_info", osInfo);
            data.put("device_info", deviceInfo);
            data.put("country", country);
            data.put("ad_id", adId);
        } catch (JSONException e) {
            return null;
        }
        return data;
    }

    /**
     * The constructor creates one SignupRequest, and each setter writes its field directly on it.
     * Setters return void, so calls cannot be chained. There are no setters for signature or
     * thumbnail.
     */
    public static class Builder {
        private SignupRequest mRequest;

        public Builder() {
            mRequest = new SignupRequest();
        }

        public void setOpenId(String openId) {
            mRequest.openId = openId;
        }

        public void setUsername(String username) {
            mRequest.username = username;
        }

        public void setPassword(String password) {
            mRequest.password = password;
        }

        public void setGender(int gender) {
            mRequest.gender = gender;
        }

        public void setEmail(String email) {
            mRequest.email = email;
        }

        public void setDescription(String description) {
            mRequest.description = description;
        }

        public void setAvatarUrl(String avatarUrl) {
            mRequest.avatarUrl = avatarUrl;
        }

        public void setLocation(String location) {
            mRequest.location = location;
        }

        public void setLongitude(double longitude) {
            mRequest.longitude = longitude;
        }

        public void setLatitude(double latitude) {
            mRequest.latitude = latitude;
        }

        public void setPlatform(int platform) {
            mRequest.platform = platform;
        }

        public void setOsInfo(String osInfo) {
            mRequest.osInfo = osInfo;
        }

        public void setDeviceInfo(String deviceInfo) {
            mRequest.deviceInfo = deviceInfo;
        }

        public void setCountry(String country) {
            mRequest.country = country;
        }

        public void setAdId(String adId) {
            mRequest.adId = adId;
        }

        /**
         * Returns the same instance the Builder has been editing, without copying. Setters called
         * after build still change the returned request, and a second build returns that same
         * object.
         */
        public SignupRequest build() {
            return mRequest;
        }

    }

}
