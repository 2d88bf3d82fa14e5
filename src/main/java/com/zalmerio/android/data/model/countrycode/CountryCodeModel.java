package com.zalmerio.android.data.model.countrycode;

import com.google.gson.annotations.SerializedName;

/**
 * One country of the dialing-code list: its name and its code without the plus sign.
 */
public class CountryCodeModel {
    @SerializedName("name")
    String name;
    @SerializedName("code")
    String code;
    /** The country's two-letter ISO code, as Locale names it. */
    @SerializedName("iso")
    String iso;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getIso() {
        return iso;
    }
}
