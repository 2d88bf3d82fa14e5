/*
 * Extends the shared active/pos pair with a nested channels block and forwards each per-channel
 * query to it behind a null check, so a response without "channels" yields false or 0. The
 * inherited isActivated still reads this object's own active flag, and the channel queries never
 * consult it.
 */
package com.zalmerio.android.data.model.pay.config;

import com.google.gson.annotations.SerializedName;

public class MolPayConfigModel extends PayConfigModel {

    public MolPayChannelsConfigModel getChannels() {
        return channels;
    }

    public void setChannels(MolPayChannelsConfigModel channels) {
        this.channels = channels;
    }

    @SerializedName(value = "channels")
    MolPayChannelsConfigModel channels;

    public boolean isPointsActivated() {
        return channels != null && channels.isPointsActivated();
    }

    public boolean isAisActivated() {
        return channels != null && channels.isAisActivated();
    }

    public boolean isTrueActivated() {
        return channels != null && channels.isTrueActivated();
    }

    public boolean isHappyActivated() {
        return channels != null && channels.isHappyActivated();
    }

    public boolean isSmsActivated() {
        return channels != null && channels.isSmsActivated();
    }

    /**
     * Two levels can fall back here: a null channels block gives 0 directly, and a present block
     * with a missing points entry also gives 0.
     */
    public int getPointsPos() {
        return channels != null ? channels.getPointsPos() : 0;
    }

    public int getAisPos() {
        return channels != null ? channels.getAisPos() : 0;
    }

    public int getTruePos() {
        return channels != null ? channels.getTruePos() : 0;
    }

    public int getHappyPos() {
        return channels != null ? channels.getHappyPos() : 0;
    }

    public int getSmsPos() {
        return channels != null ? channels.getSmsPos() : 0;
    }

}
