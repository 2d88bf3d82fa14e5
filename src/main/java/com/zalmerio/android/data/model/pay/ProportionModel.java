/*
 * Holds one pair of float values, diamond and thb, read by Gson from keys of the same name.
 * MolProportionModel keeps one such pair for each of its keys.
 */
package com.zalmerio.android.data.model.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProportionModel implements Serializable {

    @SerializedName(value = "diamond")
    float diamond;

    @SerializedName(value = "thb")
    float thb;

    public float getDiamond() {
        return diamond;
    }

    public void setDiamond(float diamond) {
        this.diamond = diamond;
    }

    public float getThb() {
        return thb;
    }

    public void setThb(float thb) {
        this.thb = thb;
    }
}
