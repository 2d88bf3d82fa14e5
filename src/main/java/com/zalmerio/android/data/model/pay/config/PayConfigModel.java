/*
 * Carries the active flag and position that every payment method and channel entry parses from the
 * "active" and "pos" keys.
 */
package com.zalmerio.android.data.model.pay.config;

import com.google.gson.annotations.SerializedName;

public class PayConfigModel {
    private static final int ACTIVE_OPEN = 1;
    private static final int ACTIVE_CLOSE = 0;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Only the value 1 counts as on; 0, a missing key (which leaves the int at 0), or any other
     * number reads as off.
     */
    public boolean isActivated() {
        return active == ACTIVE_OPEN;
    }

    @SerializedName(value = "active")
    int active;

    @SerializedName(value = "pos")
    int pos;
}
