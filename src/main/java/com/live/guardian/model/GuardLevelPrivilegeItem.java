/*
 * Holds one guard privilege entry with a kind, a name, an image, a tip, a type and effect and mp4
 * file references with their md5 values. Implements Parcelable so it can travel in a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.live.guardian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GuardLevelPrivilegeItem implements Parcelable {
    public int kind;
    public String name;
    public String image;

    public String imgFid;
    public String tip;
    public int privilegeType;
    public String effectFile;
    public String effectMd5;
    public String mp4File;
    public String mp4Md5;


    /**
     * Reads in exactly the order writeToParcel writes: one int, four strings, one int, then four strings.
     */
    protected GuardLevelPrivilegeItem(Parcel in) {
        kind = in.readInt();
        name = in.readString();
        image = in.readString();
        imgFid = in.readString();
        tip = in.readString();
        privilegeType = in.readInt();
        effectFile = in.readString();
        effectMd5 = in.readString();
        mp4File = in.readString();
        mp4Md5 = in.readString();
    }

    public GuardLevelPrivilegeItem() {
    }

    /**
     * Parcel uses this to rebuild items and arrays when unparcelling.
     */
    public static final Creator<GuardLevelPrivilegeItem> CREATOR = new Creator<GuardLevelPrivilegeItem>() {
        @Override
        public GuardLevelPrivilegeItem createFromParcel(Parcel in) {
            return new GuardLevelPrivilegeItem(in);
        }

        @Override
        public GuardLevelPrivilegeItem[] newArray(int size) {
            return new GuardLevelPrivilegeItem[size];
        }
    };

    @Override
    public String toString() {
        // Prints only seven fields; kind, name and image are left out.
        return "GuardPrivilegeEntity{" +
                "imgFid='" + imgFid + '\'' +
                ", tip='" + tip + '\'' +
                ", privilegeType=" + privilegeType +
                ", effect_file='" + effectFile + '\'' +
                ", effect_md5='" + effectMd5 + '\'' +
                ", mp4_file='" + mp4File + '\'' +
                ", mp4_md5='" + mp4Md5 + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the item holds only ints and strings and no file descriptors.
        return 0;
    }

    /**
     * Any added field must be written here and read in the Parcel constructor at the same
     * position, or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kind);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(imgFid);
        dest.writeString(tip);
        dest.writeInt(privilegeType);
        dest.writeString(effectFile);
        dest.writeString(effectMd5);
        dest.writeString(mp4File);
        dest.writeString(mp4Md5);
    }
}
