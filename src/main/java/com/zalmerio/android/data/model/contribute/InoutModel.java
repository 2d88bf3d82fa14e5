/*
 * Gson-mapped pair of integer counters read from the JSON keys diamond_spend and coin_receive. Any
 * key missing from the JSON leaves its int field at 0.
 */
package com.zalmerio.android.data.model.contribute;

import com.google.gson.annotations.SerializedName;

public class InoutModel {
    @SerializedName("diamond_spend")
    private int diamondSpend;
    @SerializedName("coin_receive")
    private int coinReceive;

    public int getDiamondSpend() {
        return diamondSpend;
    }

    public void setDiamondSpend(int diamondSpend) {
        this.diamondSpend = diamondSpend;
    }

    public int getCoinReceive() {
        return coinReceive;
    }

    public void setCoinReceive(int coinReceive) {
        this.coinReceive = coinReceive;
    }

    /**
     * Reports both counters for logging.
     */
    @Override
    public String toString() {
        return "InoutModel{" +
                "diamondSpend=" + diamondSpend +
                ", coinReceive=" + coinReceive +
                '}';
    }
}
