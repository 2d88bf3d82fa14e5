/*
 * Gson-mapped holder for the four integer balance fields "coin", "coin_receive", "diamond" and
 * "diamond_spend", each with a plain getter and setter. Any field missing from the JSON stays at
 * 0.
 */
package com.zalmerio.android.data.model.balance;

import com.google.gson.annotations.SerializedName;

public class BalanceModel {
    @SerializedName("coin")
    private int coin;
    @SerializedName("coin_receive")
    private int coinReceive;
    @SerializedName("diamond")
    private int diamond;
    @SerializedName("diamond_spend")
    private int diamondSpend;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getCoinReceive() {
        return coinReceive;
    }

    public void setCoinReceive(int coinReceive) {
        this.coinReceive = coinReceive;
    }

    public int getDiamond() {
        return diamond;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int getDiamondSpend() {
        return diamondSpend;
    }

    public void setDiamondSpend(int diamondSpend) {
        this.diamondSpend = diamondSpend;
    }

    /**
     * Lists the four fields in declaration order, e.g. BalanceModel{coin=5, coinReceive=0,
     * diamond=2, diamondSpend=1}.
     */
    @Override
    public String toString() {
        return "BalanceModel{"
                + "coin=" + coin
                + ", coinReceive=" + coinReceive
                + ", diamond=" + diamond
                + ", diamondSpend=" + diamondSpend
                + '}';
    }
}
