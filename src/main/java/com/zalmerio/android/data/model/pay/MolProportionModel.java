/*
 * Groups four ProportionModel entries, one for each of the JSON keys truemoveh, dtac, ais and
 * points, and each entry gives a diamond and thb pair.
 */
package com.zalmerio.android.data.model.pay;

import com.google.gson.annotations.SerializedName;

public class MolProportionModel {

    /**
     * Each entry is null when its key is missing, so any getter can return null and callers must
     * check before reading diamond or thb.
     */
    @SerializedName(value = "truemoveh")
    ProportionModel truemoveh;

    @SerializedName(value = "dtac")
    ProportionModel dtac;

    @SerializedName(value = "ais")
    ProportionModel ais;

    @SerializedName(value = "points")
    ProportionModel points;

    public ProportionModel getTruemoveh() {
        return truemoveh;
    }

    public void setTruemoveh(ProportionModel truemoveh) {
        this.truemoveh = truemoveh;
    }

    public ProportionModel getDtac() {
        return dtac;
    }

    public void setDtac(ProportionModel dtac) {
        this.dtac = dtac;
    }

    public ProportionModel getAis() {
        return ais;
    }

    public void setAis(ProportionModel ais) {
        this.ais = ais;
    }

    public ProportionModel getPoints() {
        return points;
    }

    public void setPoints(ProportionModel points) {
        this.points = points;
    }
}
