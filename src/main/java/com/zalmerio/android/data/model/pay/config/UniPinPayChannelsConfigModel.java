/*
 * Holds activation and position for each UniPin channel key, with Gson filling one PayConfigModel
 * per key. Each is...Activted helper returns false and each get...Pos helper returns -1 when its
 * channel entry is absent, so callers can tell an unconfigured channel from one placed at position
 * 0. UniPinPayConfigModel forwards its channel queries here after checking that the block exists.
 */
package com.zalmerio.android.data.model.pay.config;

import com.google.gson.annotations.SerializedName;

public class UniPinPayChannelsConfigModel {

    /**
     * Marks a channel whose entry is missing from the JSON; a configured entry without "pos" still
     * reads 0.
     */
    private static final int IVALID_POSITION = -1;
    @SerializedName(value = "express")
    PayConfigModel express;

    @SerializedName(value = "wallet")
    PayConfigModel wallet;

    /**
     * up_express and up_wallet map to their own JSON keys and are separate entries from express
     * and wallet, so each flag and position is read independently.
     */
    @SerializedName(value = "up_express")
    PayConfigModel up_express;

    @SerializedName(value = "up_wallet")
    PayConfigModel up_wallet;

    @SerializedName(value = "xl")
    PayConfigModel xl;

    @SerializedName(value = "upoint")
    PayConfigModel upoint;

    @SerializedName(value = "indosat")
    PayConfigModel indosat;

    public PayConfigModel getExpress() {
        return express;
    }

    public void setExpress(PayConfigModel express) {
        this.express = express;
    }

    public PayConfigModel getWallet() {
        return wallet;
    }

    public void setWallet(PayConfigModel wallet) {
        this.wallet = wallet;
    }

    public PayConfigModel getUp_express() {
        return up_express;
    }

    public void setUp_express(PayConfigModel up_express) {
        this.up_express = up_express;
    }

    public PayConfigModel getUp_wallet() {
        return up_wallet;
    }

    public void setUp_wallet(PayConfigModel up_wallet) {
        this.up_wallet = up_wallet;
    }

    public PayConfigModel getUpoint() {
        return upoint;
    }

    public void setUpoint(PayConfigModel upoint) {
        this.upoint = upoint;
    }

    public PayConfigModel getXl() {
        return xl;
    }

    public void setXl(PayConfigModel xl) {
        this.xl = xl;
    }

    public PayConfigModel getIndosat() {
        return indosat;
    }

    public void setIndosat(PayConfigModel indosat) {
        this.indosat = indosat;
    }

    /**
     * The ternary gives the same result as a null-guarded &&: false when express is absent,
     * otherwise its active == 1 check.
     */
    public boolean isExpressActivted() {
        return express != null ? express.isActivated() : false;
    }

    public boolean isWalletActivted() {
        return wallet != null ? wallet.isActivated() : false;
    }

    public boolean isUpExpressActivted() {
        return up_express != null ? up_express.isActivated() : false;
    }

    public boolean isUpWalletActivted() {
        return up_wallet != null ? up_wallet.isActivated() : false;
    }

    public boolean isXLActivted() {
        return xl != null ? xl.isActivated() : false;
    }

    public boolean isUpointActivted() {
        return upoint != null ? upoint.isActivated() : false;
    }

    public boolean isIndosatActivted() {
        return indosat != null ? indosat.isActivated() : false;
    }

    /**
     * Example: {"express":{"active":1,"pos":3}} gives 3 here; with no "express" key it gives -1,
     * and with an express entry lacking "pos" it gives 0.
     */
    public int getExpressPos() {
        return express != null ? express.getPos() : IVALID_POSITION;
    }

    public int getWalletPos() {
        return wallet != null ? wallet.getPos() : IVALID_POSITION;
    }

    public int getUpExpressPos() {
        return up_express != null ? up_express.getPos() : IVALID_POSITION;
    }

    public int getUpWalletPos() {
        return up_wallet != null ? up_wallet.getPos() : IVALID_POSITION;
    }

    public int getXLPos() {
        return xl != null ? xl.getPos() : IVALID_POSITION;
    }

    public int getUpointPos() {
        return upoint != null ? upoint.getPos() : IVALID_POSITION;
    }

    public int getIndosatPos() {
        return indosat != null ? indosat.getPos() : IVALID_POSITION;
    }

}
