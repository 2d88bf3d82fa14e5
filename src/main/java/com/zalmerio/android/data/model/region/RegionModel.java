package com.zalmerio.android.data.model.region;

import com.google.gson.annotations.SerializedName;

/** A region whose lives can be listed: its name and its country code. */
public class RegionModel {
    @SerializedName(value = "name")
    String name;
    @SerializedName(value = "country")
    String country;

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }
}
