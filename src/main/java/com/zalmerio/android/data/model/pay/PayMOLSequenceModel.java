/*
 * Holds five int values read by Gson from the keys points, ais, true_money, happy and sms, with
 * plain getters and setters.
 */
package com.zalmerio.android.data.model.pay;

import com.google.gson.annotations.SerializedName;

public class PayMOLSequenceModel {

    @SerializedName(value = "points")
    int points;

    @SerializedName(value = "ais")
    int ais;

    /**
     * Both the key and the field use true_money, so the accessors are getTrue_money and
     * setTrue_money.
     */
    @SerializedName(value = "true_money")
    int true_money;

    @SerializedName(value = "happy")
    int happy;

    /**
     * Any absent key leaves its field at 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName(value = "sms")
    int sms;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getAis() {
        return ais;
    }

    public void setAis(int ais) {
        this.ais = ais;
    }

    public int getTrue_money() {
        return true_money;
    }

    public void setTrue_money(int true_money) {
        this.true_money = true_money;
    }

    public int getHappy() {
        return happy;
    }

    public void setHappy(int happy) {
        this.happy = happy;
    }

    public int getSms() {
        return sms;
    }

    public void setSms(int sms) {
        this.sms = sms;
    }
}
