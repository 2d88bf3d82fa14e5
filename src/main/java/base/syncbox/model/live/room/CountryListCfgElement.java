/*
 * Country entry made of a code, a display name and a flag. It can be rendered as a small JSON
 * object or passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the three strings in the same order, and CREATOR is what the framework
 * uses to rebuild instances.
 */
package base.syncbox.model.live.room;

import android.os.Parcel;
import android.os.Parcelable;

import base.common.utils.ConvertUtils;

public class CountryListCfgElement implements Parcelable {

    public CountryListCfgElement(String country, String countryName, String flag) {
        this.country = country;
        this.countryName = countryName;
        this.flag = flag;
    }

    public String country;

    public String countryName;

    public String flag;

    /**
     * Builds the JSON by hand and escapes each value with ConvertUtils.escapeJson. The display
     * name is written under the key "name", not "countryName".
     */
    public String toJson() {
        return "{" +
                "\"country\":\"" + ConvertUtils.escapeJson(country) + "\"" +
                ",\"name\":\"" + ConvertUtils.escapeJson(countryName) + "\"" +
                ",\"flag\":\"" + ConvertUtils.escapeJson(flag) + "\"" +
                "}";
    }

    @Override
    public String toString() {
        return "CountryListCfgElement{" +
                "country='" + country + '\'' +
                ", countryName='" + countryName + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order country, countryName, flag is the parcel layout. The Parcel constructor reads
        // in this same order, so reordering either side swaps the fields.
        dest.writeString(this.country);
        dest.writeString(this.countryName);
        dest.writeString(this.flag);
    }

    protected CountryListCfgElement(Parcel in) {
        this.country = in.readString();
        this.countryName = in.readString();
        this.flag = in.readString();
    }

    /**
     * Android requires this static CREATOR to unparcel instances. It delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CountryListCfgElement> CREATOR = new Parcelable.Creator<CountryListCfgElement>() {
        @Override
        public CountryListCfgElement createFromParcel(Parcel source) {
            return new CountryListCfgElement(source);
        }

        @Override
        public CountryListCfgElement[] newArray(int size) {
            return new CountryListCfgElement[size];
        }
    };
}
