/*
 * Top-level payment configuration that Gson fills from five keys, one per payment method, two of
 * which carry nested channel blocks. Callers ask it whether a method or channel is on and where it
 * sits, and each query null-checks the method entry before reading it, so a missing method reads
 * as inactive. Mol channel queries pass through MolPayConfigModel to MolPayChannelsConfigModel,
 * while the unipin channels are not exposed here and are reached through getUnipin.
 */
package com.zalmerio.android.data.model.pay.config;

import com.google.gson.annotations.SerializedName;

public class PaymentConfigModel {

    /**
     * Returned by every position query in this class when the method entry itself is absent.
     */
    private static final int IVALID_POSITION = -1;
    @SerializedName(value = "line")
    PayConfigModel line;

    @SerializedName(value = "paypal")
    PayConfigModel paypal;

    @SerializedName(value = "mol")
    MolPayConfigModel mol;

    @SerializedName(value = "google")
    PayConfigModel google;

    @SerializedName(value = "unipin")
    UniPinPayConfigModel unipin;

    public PayConfigModel getLine() {
        return line;
    }

    public void setLine(PayConfigModel line) {
        this.line = line;
    }

    public PayConfigModel getPaypal() {
        return paypal;
    }

    public void setPaypal(PayConfigModel paypal) {
        this.paypal = paypal;
    }

    public MolPayConfigModel getMol() {
        return mol;
    }

    public void setMol(MolPayConfigModel mol) {
        this.mol = mol;
    }

    public PayConfigModel getGoogle() {
        return google;
    }

    public void setGoogle(PayConfigModel google) {
        this.google = google;
    }

    public UniPinPayConfigModel getUnipin() {
        return unipin;
    }

    public void setUnipin(UniPinPayConfigModel unipin) {
        this.unipin = unipin;
    }

    public boolean isLINEActivated() {
        return line != null && line.isActivated();
    }

    public boolean isPayPalActivated() {
        return paypal != null && paypal.isActivated();
    }

    /**
     * Reads mol's own active flag, inherited from PayConfigModel, independent of any channel
     * flags.
     */
    public boolean isMolActivated() {
        return mol != null && mol.isActivated();
    }

    public boolean isGoogleActivated() {
        return google != null && google.isActivated();
    }

    public boolean isUniPinActivated() {
        return unipin != null && unipin.isActivated();
    }

    public int getLinePos() {
        return line != null ? line.getPos() : IVALID_POSITION;
    }

    public int getPayPalPos() {
        return paypal != null ? paypal.getPos() : IVALID_POSITION;
    }

    public int getMolPos() {
        return mol != null ? mol.getPos() : IVALID_POSITION;
    }

    public int getGooglePos() {
        return google != null ? google.getPos() : IVALID_POSITION;
    }

    public int getUniPinPos() {
        return unipin != null ? unipin.getPos() : IVALID_POSITION;
    }

    /**
     * Requires only that mol exists; mol's own active flag is not checked, so a channel can report
     * active while isMolActivated returns false.
     */
    public boolean isPointsActivated() {
        return mol != null && mol.isPointsActivated();
    }

    public boolean isAisActivated() {
        return mol != null && mol.isAisActivated();
    }

    public boolean isTrueActivated() {
        return mol != null && mol.isTrueActivated();
    }

    public boolean isHappyActivated() {
        return mol != null && mol.isHappyActivated();
    }

    public boolean isSmsActivated() {
        return mol != null && mol.isSmsActivated();
    }

    /**
     * Position fallbacks differ by depth: with mol absent this returns -1, while with mol present
     * but no channels block or no points entry the nested models return 0.
     */
    public int getPointsPos() {
        return mol != null ? mol.getPointsPos() : IVALID_POSITION;
    }

    public int getAisPos() {
        return mol != null ? mol.getAisPos() : IVALID_POSITION;
    }

    public int getTruePos() {
        return mol != null ? mol.getTruePos() : IVALID_POSITION;
    }

    public int getHappyPos() {
        return mol != null ? mol.getHappyPos() : IVALID_POSITION;
    }

    public int getSmsPos() {
        return mol != null ? mol.getSmsPos() : IVALID_POSITION;
    }

}
