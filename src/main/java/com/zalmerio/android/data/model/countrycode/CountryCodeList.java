/*
 * Gson wrapper for a JSON object whose countries array maps onto a list of CountryCodeModel. If
 * the key is absent, the list stays null.
 */
package com.zalmerio.android.data.model.countrycode;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CountryCodeList {
    @SerializedName("countries")
    ArrayList<CountryCodeModel> countries;

    public ArrayList<CountryCodeModel> getCountries() {
        return countries;
    }

    public void setCountries(ArrayList<CountryCodeModel> countries) {
        this.countries = countries;
    }
}
