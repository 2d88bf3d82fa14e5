/*
 * Holds a user's verification state (flag, reason text and type) as parsed by Gson, and is
 * Parcelable so it can travel inside a UserModel parcel. writeToParcel and CREATOR must handle the
 * three fields in the same order.
 */
package com.zalmerio.android.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户认证model
 */
public class AuthModel implements Parcelable, Serializable {
    @SerializedName(value = "verified")
    private boolean verified;
    @SerializedName(value = "verified_reason")
    private String verifiedReason;
    @SerializedName(value = "verified_type")
    private int verifiedType;

    public String getVerifiedReason() {
        return verifiedReason;
    }

    public void setVerifiedReason(String verifiedReason) {
        this.verifiedReason = verifiedReason;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public int getVerifiedType() {
        return verifiedType;
    }

    public void setVerifiedType(int verifiedType) {
        this.verifiedType = verifiedType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is reason, flag, type; createFromParcel reads in exactly this order, so
        // any new field must go at the same position in both.
        dest.writeString(this.verifiedReason);
        // The flag is stored as byte 1 for true and 0 for false; the reader maps only 1 back to
        // true.
        dest.writeByte((byte) (this.verified ? 1 : 0));
        dest.writeInt(this.verifiedType);
    }

    public static final Parcelable.Creator<AuthModel> CREATOR = new Parcelable.Creator<AuthModel>() {
        public AuthModel createFromParcel(Parcel source) {
            AuthModel model = new AuthModel();
            model.setVerifiedReason(source.readString());
            model.setVerified(source.readByte() == 1);
            model.setVerifiedType(source.readInt());
            return model;
        }

        public AuthModel[] newArray(int size) {
            return new AuthModel[size];
        }
    };
}
