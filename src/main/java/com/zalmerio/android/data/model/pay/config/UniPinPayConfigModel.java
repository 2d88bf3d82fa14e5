/*
 * Adds a nested UniPin channels block to the shared active/pos pair and forwards every channel
 * query to it, returning false or -1 when the block is missing. The inherited isActivated reflects
 * only this entry's own active flag, not any channel's.
 */
package com.zalmerio.android.data.model.pay.config;

import com.google.gson.annotations.SerializedName;

public class UniPinPayConfigModel extends PayConfigModel {

    /**
     * Same -1 sentinel as the channels model, so a missing block and a missing channel both yield
     * -1 from the position queries.
     */
    private static final int IVALID_POSITION = -1;

    @SerializedName(value = "channels")
    UniPinPayChannelsConfigModel channels;

    public UniPinPayChannelsConfigModel getChannels() {
        return channels;
    }

    public void setChannels(UniPinPayChannelsConfigModel channels) {
        this.channels = channels;
    }

    /**
     * A channel can be reported active here even when this entry's own active flag is off, since
     * only the channels block is consulted.
     */
    public boolean isExpressActivted() {
        return channels != null ? channels.isExpressActivted() : false;
    }

    public boolean isWalletActivted() {
        return channels != null ? channels.isWalletActivted() : false;
    }

    public boolean isUpExpressActivted() {
        return channels != null ? channels.isUpExpressActivted() : false;
    }

    public boolean isUpWalletActivted() {
        return channels != null ? channels.isUpWalletActivted() : false;
    }

    public boolean isXLActivted() {
        return channels != null ? channels.isXLActivted() : false;
    }

    public boolean isUpointActivted() {
        return channels != null ? channels.isUpointActivted() : false;
    }

    public boolean isIndosatActivted() {
        return channels != null ? channels.isIndosatActivted() : false;
    }

    /**
     * Example: with channels null this returns -1 without touching the nested model.
     */
    public int getExpressPos() {
        return channels != null ? channels.getExpressPos() : IVALID_POSITION;
    }

    public int getWalletPos() {
        return channels != null ? channels.getWalletPos() : IVALID_POSITION;
    }

    public int getUpExpressPos() {
        return channels != null ? channels.getUpExpressPos() : IVALID_POSITION;
    }

    public int getUpWalletPos() {
        return channels != null ? channels.getUpWalletPos() : IVALID_POSITION;
    }

    public int getXLPos() {
        return channels != null ? channels.getXLPos() : IVALID_POSITION;
    }

    public int getUpointPos() {
        return channels != null ? channels.getUpointPos() : IVALID_POSITION;
    }

    public int getIndosatPos() {
        return channels != null ? channels.getIndosatPos() : IVALID_POSITION;
    }

}
