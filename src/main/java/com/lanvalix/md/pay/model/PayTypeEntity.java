/*
 * Describes one payment option by type code, icon, title, discount text and channel code. It can
 * travel as a Java Serializable or as an Android Parcelable; the Parcelable side writes and reads
 * the five fields in one fixed order.
 */
package com.lanvalix.md.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PayTypeEntity implements Serializable, Parcelable {
    public int type;
    public String icon;
    public String title;
    public String discount;
    public int channelType;

    @Override
    public String toString() {
        return "PayTypeEntity{" +
                "type=" + type +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", discount='" + discount + '\'' +
                ", channelType=" + channelType +
                '}';
    }

    public PayTypeEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; changing only
        // one side shifts every later value or reads a string slot as an int.
        dest.writeInt(this.type);
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.discount);
        dest.writeInt(this.channelType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; the framework reaches it
     * only through CREATOR.
     */
    protected PayTypeEntity(Parcel in) {
        this.type = in.readInt();
        this.icon = in.readString();
        this.title = in.readString();
        this.discount = in.readString();
        this.channelType = in.readInt();
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild single entities and
     * typed arrays when unparceling.
     */
    public static final Parcelable.Creator<PayTypeEntity> CREATOR = new Parcelable.Creator<PayTypeEntity>() {
        @Override
        public PayTypeEntity createFromParcel(Parcel source) {
            return new PayTypeEntity(source);
        }

        @Override
        public PayTypeEntity[] newArray(int size) {
            return new PayTypeEntity[size];
        }
    };
}
