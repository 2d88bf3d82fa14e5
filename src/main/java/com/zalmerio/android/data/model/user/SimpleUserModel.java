/*
 * Carries the public side of a user as Gson fills it from the backend's keys. It is Serializable
 * so the chat and red packet models that hold it can be serialized whole. The official and
 * verified checks split verified users on type 2, so both are never true together. Both are false
 * when auth is missing or unverified.
 */
package com.zalmerio.android.data.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user fields that lists, rooms and messages show.
 */
public class SimpleUserModel implements Serializable {
    @SerializedName(value = "user_id")
    protected int userId;
    @SerializedName(value = "nickname")
    protected String nickname;
    @SerializedName(value = "level")
    protected int level;
    @SerializedName(value = "avatar_url")
    protected String avatarUrl;
    @SerializedName(value = "thumbnail")
    protected ThumbnailModel thumbnailModel;
    /**
     * Null when the reply has no auth object, which is why both account checks test for null
     * first.
     */
    @SerializedName(value = "auth")
    protected AuthModel authModel;
    @SerializedName(value = "country")
    protected String country;
    @SerializedName(value = "medal")
    protected String medal;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public ThumbnailModel getThumbnailModel() {
        return thumbnailModel;
    }

    public void setThumbnailModel(ThumbnailModel thumbnailModel) {
        this.thumbnailModel = thumbnailModel;
    }

    public AuthModel getAuthModel() {
        return authModel;
    }

    public void setAuthModel(AuthModel authModel) {
        this.authModel = authModel;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    /** An official account (verified type 2): its counts show as 0 to others. */
    public boolean isOfficialAccount() {
        // Example: verified with type 2 gives true here and false in isVerifiedAccount, while
        // unverified with type 2 gives false in both.
        return authModel != null && authModel.isVerified() && authModel.getVerifiedType() == 2;
    }

    /** A verified broadcaster (any other verified type). */
    public boolean isVerifiedAccount() {
        return authModel != null && authModel.isVerified() && authModel.getVerifiedType() != 2;
    }

    /** The user wears a medal (its image address). */
    public boolean isAwardMedal() {
        // Null and "" both count as no medal. Any other string, even one of blanks, counts as a
        // medal.
        return medal != null && !medal.isEmpty();
    }
}
