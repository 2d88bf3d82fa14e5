/*
 * Holds four int values read by Gson from the keys line, paypal, mol and google, exposed through
 * plain getters and setters.
 */
package com.zalmerio.android.data.model.pay;

import com.google.gson.annotations.SerializedName;

public class PaySequenceModel {

    /**
     * These are primitive ints, so a key missing from the JSON reads as 0 rather than null, the
     * same as an explicit 0.
     */
    @SerializedName(value = "line")
    int line;

    @SerializedName(value = "paypal")
    int paypal;

    @SerializedName(value = "mol")
    int mol;

    @SerializedName(value = "google")
    int google;

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getPaypal() {
        return paypal;
    }

    public void setPaypal(int paypal) {
        this.paypal = paypal;
    }

    public int getMol() {
        return mol;
    }

    public void setMol(int mol) {
        this.mol = mol;
    }

    public int getGoogle() {
        return google;
    }

    public void setGoogle(int google) {
        this.google = google;
    }
}
