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

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
