/*
 * Extends SimpleUserModel with profile details (description, email, gender, location, follow
 * counts, replay total, kitty id, and live and registered flags) parsed by Gson. The Parcelable
 * support writes the inherited base fields and this class's own fields into one parcel, nesting
 * ThumbnailModel and AuthModel as parcelables, and CREATOR reads them back in the same order.
 * getSimpleUserModel goes the other way and copies only the base fields into a new
 * SimpleUserModel.
 */
package com.zalmerio.android.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户Model
 */
public class UserModel extends SimpleUserModel implements Parcelable,Serializable {
    /**
     * 用户性别，男
     */
    public static final int GENDER_MALE = 1;
    /**
     * 用户性别，女
     */
    public static final int GENDER_FEMALE = 2;

    /**
     * 用户性别，未知
     */
    public static final int GENDER_UNKNOWN = 0;

    /**
     * 备注
     */
    @SerializedName(value = "description")
    private String description;

    /**
     * 用户的email
     */
    @SerializedName(value = "email")
    private String email;

    /**
     * 用户的性别
     *
     * @see UserModel#GENDER_MALE
     * @see UserModel#GENDER_FEMALE
     * @see UserModel#GENDER_UNKNOWN
     */
    @SerializedName(value = "gender")
    private int gender;

    /**
     * 用户的所在地
     */
    @SerializedName(value = "location")
    private String location;


    /**
     * 用户的关注数量
     */
    @SerializedName(value = "following_count")
    private int followingCount;

    /**
     * 用户的粉丝数据
     */
    @SerializedName(value = "follower_count")
    private int followerCount;

    /**
     * 用户kittyid
     */
    @SerializedName(value = "kitty_id")
    protected int kittyId;


    /**
     * 判断用户是否正在直播
     */
    @SerializedName(value = "is_live")
    private boolean isLive;

    /**
     * Count read from replay_total; in the parcel it sits between location and followingCount, not
     * in declaration order.
     */
    @SerializedName(value = "replay_total")
    private int replayTotal;


    public int getReplayTotal() {
        return replayTotal;
    }

    public void setReplayTotal(int replayTotal) {
        this.replayTotal = replayTotal;
    }

    public boolean isLive() {
        return isLive;

    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getKittyId() {
        return kittyId;
    }

    public void setKittyId(int kittyId) {
        this.kittyId = kittyId;
    }

    /**
     * Declared after the accessors but parsed and parcelled like the other fields; in the parcel
     * it comes after country.
     */
    @SerializedName(value = "is_register")
    private boolean isRegister;

    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }

    /**
     * Includes medal from the base class but none of the other inherited fields, such as userId or
     * nickname.
     */
    @Override
    public String toString() {
        return "UserModel{" +
                "description='" + description + '\'' +
                ", email='" + email + '\'' +
                ", gender=" + gender +
                ", location='" + location + '\'' +
                ", followingCount=" + followingCount +
                ", followerCount=" + followerCount +
                ", kittyId=" + kittyId +
                ", isLive=" + isLive +
                ", replayTotal=" + replayTotal +
                ", isRegister=" + isRegister +
                ", medal='" + medal + '\'' +
                '}';
    }


    /**
     * Copies only level, nickname, userId, avatarUrl, country, authModel, medal and thumbnailModel
     * into a fresh SimpleUserModel, dropping every UserModel-only field such as counts, gender and
     * kittyId. The AuthModel and ThumbnailModel instances are handed to the new object's setters
     * as they are, not parcelled or rebuilt here.
     */
    public SimpleUserModel getSimpleUserModel() {
        SimpleUserModel model = new SimpleUserModel();
        model.setLevel(getLevel());
        model.setNickname(getNickname());
        model.setUserId(getUserId());
        model.setAvatarUrl(getAvatarUrl());
        model.setCountry(getCountry());
        model.setAuthModel(getAuthModel());
        model.setMedal(getMedal());
        model.setThumbnailModel(getThumbnailModel());

        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is userId, nickname, level, avatarUrl, thumbnailModel, authModel,
        // description, email, gender, location, replayTotal, followingCount, followerCount,
        // kittyId, isLive, country, isRegister, medal. A parcel carries no field names, so
        // createFromParcel must read exactly this sequence; adding or reordering a field on one
        // side only shifts every later value.
        dest.writeInt(this.userId);
        dest.writeString(this.nickname);
        dest.writeInt(this.level);
        dest.writeString(this.avatarUrl);
        // writeParcelable records the object's class name before its data, or a null marker, which
        // is why the reader must pass a ClassLoader that can find ThumbnailModel.
        dest.writeParcelable(this.thumbnailModel, flags);
        dest.writeParcelable(this.authModel, flags);
        dest.writeString(this.description);
        dest.writeString(this.email);
        dest.writeInt(this.gender);
        dest.writeString(this.location);
        dest.writeInt(this.replayTotal);
        dest.writeInt(this.followingCount);
        dest.writeInt(this.followerCount);
        dest.writeInt(this.kittyId);
        // Booleans travel as byte 1 or 0, and the reader treats only 1 as true.
        dest.writeByte((byte) (this.isLive ? 1 : 0));
        dest.writeString(this.country);
        dest.writeByte((byte) (this.isRegister ? 1 : 0));
        dest.writeString(this.medal);
    }

    public static final Parcelable.Creator<UserModel> CREATOR = new Parcelable.Creator<UserModel>() {
        public UserModel createFromParcel(Parcel source) {
            // Starts from the no-arg constructor and fills every field through setters, the
            // inherited ones included.
            UserModel model = new UserModel();
            model.setUserId(source.readInt());
            model.setNickname(source.readString());
            model.setLevel(source.readInt());
            model.setAvatarUrl(source.readString());
            // The cast is needed because readParcelable returns a generic Parcelable; a null
            // written on the other side comes back as null.
            model.setThumbnailModel((ThumbnailModel) source.readParcelable(ThumbnailModel.class.getClassLoader()));
            model.setAuthModel((AuthModel) source.readParcelable(AuthModel.class.getClassLoader()));
            model.setDescription(source.readString());
            model.setEmail(source.readString());
            model.setGender(source.readInt());
            model.setLocation(source.readString());
            model.setReplayTotal(source.readInt());
            model.setFollowingCount(source.readInt());
            model.setFollowerCount(source.readInt());
            model.setKittyId(source.readInt());
            model.setLive(source.readByte() == 1);
            model.setCountry(source.readString());
            model.setRegister(source.readByte() == 1);
            model.setMedal(source.readString());
            return model;
        }

        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };
}
