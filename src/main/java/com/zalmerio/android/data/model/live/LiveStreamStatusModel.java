/*
 * Describes one stream status sample as plain data bound by Gson: fps, loss ratio, ip, abnormal,
 * delay, reconnect, ttl, bitrate, fluency, a timestamp and a value read from the time key. There
 * is no logic beyond getters, setters and toString, and LiveAverStatus holds a list of these
 * samples.
 */
package com.zalmerio.android.data.model.live;

import com.google.gson.annotations.SerializedName;

public class LiveStreamStatusModel {

    /**
     * Integer fields are boxed, so each one is null when its key is missing, and unboxing such a
     * value into an int throws a NullPointerException.
     */
    @SerializedName(value = "fps")
    private Integer fps;

    @SerializedName(value = "lossratio")
    private Integer lossratio;

    @SerializedName(value = "ip")
    private String ip;

    @SerializedName(value = "abnormal")
    private Integer abnormal;

    @SerializedName(value = "delay")
    private Integer delay;

    @SerializedName(value = "reconnect")
    private Integer reconnect;

    @SerializedName(value = "ttl")
    private Integer ttl;

    @SerializedName(value = "bitrate")
    private Integer bitrate;

    @SerializedName(value = "fluency")
    private Integer fluency;

    /**
     * Unlike the other numbers, this is a primitive long, so an absent timestamp reads as 0 rather
     * than null.
     */
    @SerializedName(value = "timestamp")
    private long timestamp;

    /**
     * The JSON key is time but the field and its accessors are named network, so code that needs
     * the time value must call getNetwork.
     */
    @SerializedName(value = "time")
    private Integer network;

    public Integer getFps() {
        return fps;
    }

    public void setFps(Integer fps) {
        this.fps = fps;
    }

    public Integer getLossratio() {
        return lossratio;
    }

    public void setLossratio(Integer lossratio) {
        this.lossratio = lossratio;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(Integer abnormal) {
        this.abnormal = abnormal;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public Integer getReconnect() {
        return reconnect;
    }

    public void setReconnect(Integer reconnect) {
        this.reconnect = reconnect;
    }

    public Integer getTtl() {
        return ttl;
    }

    public void setTtl(Integer ttl) {
        this.ttl = ttl;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public Integer getFluency() {
        return fluency;
    }

    public void setFluency(Integer fluency) {
        this.fluency = fluency;
    }

    public Integer getNetwork() {
        return network;
    }

    public void setNetwork(Integer network) {
        this.network = network;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Starts with a bare brace and no class name, which keeps each entry short when
        // LiveAverStatus prints its data list; ip is quoted and the numbers are not.
        return "{" +
                "fps=" + fps +
                ", lossratio=" + lossratio +
                ", ip='" + ip + '\'' +
                ", abnormal=" + abnormal +
                ", delay=" + delay +
                ", reconnect=" + reconnect +
                ", ttl=" + ttl +
                ", bitrate=" + bitrate +
                ", fluency=" + fluency +
                ", timestamp=" + timestamp +
                ", network=" + network +
                '}';
    }
}
