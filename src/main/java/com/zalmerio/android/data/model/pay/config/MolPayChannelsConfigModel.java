/*
 * Holds one activation flag and sort position per channel listed under the "channels" key, with
 * Gson parsing each into a PayConfigModel. The is...Activated and get...Pos helpers shield callers
 * from absent channels: a missing channel reads as inactive and at position 0. MolPayConfigModel
 * delegates to these helpers after its own null check.
 */
package com.zalmerio.android.data.model.pay.config;

import com.google.gson.annotations.SerializedName;

public class MolPayChannelsConfigModel {

    @SerializedName(value = "points")
    PayConfigModel points;

    public PayConfigModel getPoints() {
        return points;
    }

    public void setPoints(PayConfigModel points) {
        this.points = points;
    }

    public PayConfigModel getAis() {
        return ais;
    }

    public void setAis(PayConfigModel ais) {
        this.ais = ais;
    }

    public PayConfigModel get_true() {
        return _true;
    }

    public void set_true(PayConfigModel _true) {
        this._true = _true;
    }

    public PayConfigModel getHappy() {
        return happy;
    }

    public void setHappy(PayConfigModel happy) {
        this.happy = happy;
    }

    public PayConfigModel getSms() {
        return sms;
    }

    public void setSms(PayConfigModel sms) {
        this.sms = sms;
    }

    @SerializedName(value = "ais")
    PayConfigModel ais;

    /**
     * The JSON key "true" is a Java keyword, so the field carries a leading underscore, and the
     * get_true/set_true accessors follow that field name.
     */
    @SerializedName(value = "true")
    PayConfigModel _true;

    @SerializedName(value = "happy")
    PayConfigModel happy;

    @SerializedName(value = "sms")
    PayConfigModel sms;

    public boolean isPointsActivated() {
        return points != null && points.isActivated();
    }

    public boolean isAisActivated() {
        return ais != null && ais.isActivated();
    }

    public boolean isTrueActivated() {
        return _true != null && _true.isActivated();
    }

    public boolean isHappyActivated() {
        return happy != null && happy.isActivated();
    }

    public boolean isSmsActivated() {
        return sms != null && sms.isActivated();
    }

    /**
     * Falls back to 0 rather than -1 when the channel is absent, so an absent channel and one
     * whose pos is 0 return the same value.
     */
    public int getPointsPos() {
        return points != null ? points.getPos() : 0;
    }

    public int getAisPos() {
        return ais != null ? ais.getPos() : 0;
    }

    public int getTruePos() {
        return _true != null ? _true.getPos() : 0;
    }

    public int getHappyPos() {
        return happy != null ? happy.getPos() : 0;
    }

    public int getSmsPos() {
        return sms != null ? sms.getPos() : 0;
    }

}
