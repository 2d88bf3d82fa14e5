/*
 * Gson-mapped pair of integers from the JSON keys min and per_exp, with plain accessors and a
 * debug toString. Any key missing from the input leaves its field at 0.
 */
package com.zalmerio.android.data.model.experience;

import com.google.gson.annotations.SerializedName;

public class WatchExperienceModel {
    @SerializedName("min")
    private int min;

    @SerializedName("per_exp")
    private int perExp;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getPerExp() {
        return perExp;
    }

    public void setPerExp(int perExp) {
        this.perExp = perExp;
    }

    @Override
    public String toString() {
        return "WatchExperienceModel{" +
                "min=" + min +
                ", perExp=" + perExp +
                '}';
    }
}
