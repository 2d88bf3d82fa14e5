/*
 * Mutable holder for one snapshot of live push-stream metrics: a set of long counters plus the
 * server IP as a string. Values are set one by one through the setters and read back through the
 * getters or flattened into a single string by toString. No validation or unit conversion happens
 * here, so each field holds whatever the caller last set, with 0 and null as the defaults before
 * any set.
 */
package com.zalmerio.android.data.model.pushstream;

public class PushStreamStatistics {
    private long mBitrate;
    private long mFps;
    private long mAbnormal;
    private long mFluency;
    private long mReconnect;
    /**
     * Backs two accessor pairs, getLossratio/setLossratio and getLossRatio/setLossRatio, and
     * either pair reads and writes this same field.
     */
    private long mLossRatio;
    private long mNetwork;
    /**
     * The only non-numeric metric; it stays null until setIp is called.
     */
    private String mIp;
    private long mTtl;
    private long mDelay;
    private long mAqueue;
    private long mRtmpBitrate;
    private long mVqueue;

    public long getBitrate() {
        return mBitrate;
    }

    public void setBitrate(long mBitrate) {
        this.mBitrate = mBitrate;
    }

    public long getFps() {
        return mFps;
    }

    public void setFps(long mFps) {
        this.mFps = mFps;
    }

    public long getAbnormal() {
        return mAbnormal;
    }

    public void setAbnormal(long mAbnormal) {
        this.mAbnormal = mAbnormal;
    }

    public long getFluency() {
        return mFluency;
    }

    public void setFluency(long mFluency) {
        this.mFluency = mFluency;
    }

    public long getReconnect() {
        return mReconnect;
    }

    public void setReconnect(long mReconnect) {
        this.mReconnect = mReconnect;
    }

    public long getLossratio() {
        return mLossRatio;
    }

    public void setLossratio(long mLossRatio) {
        this.mLossRatio = mLossRatio;
    }

    public long getNetwork() {
        return mNetwork;
    }

    public void setNetwork(long mNetwork) {
        this.mNetwork = mNetwork;
    }

    public String getIp() {
        return mIp;
    }

    public void setIp(String mIp) {
        this.mIp = mIp;
    }

    public long getTtl() {
        return mTtl;
    }

    public void setTtl(long mTtl) {
        this.mTtl = mTtl;
    }

    public long getDelay() {
        return mDelay;
    }

    public void setDelay(long mDelay) {
        this.mDelay = mDelay;
    }

    public long getLossRatio() {
        return mLossRatio;
    }

    public void setLossRatio(long mLossRatio) {
        this.mLossRatio = mLossRatio;
    }

    public long getAqueue() {
        return mAqueue;
    }

    public void setAqueue(long mAqueue) {
        this.mAqueue = mAqueue;
    }

    public long getRtmpBitrate() {
        return mRtmpBitrate;
    }

    public void setRtmpBitrate(long mRtmpBitrate) {
        this.mRtmpBitrate = mRtmpBitrate;
    }

    public long getVqueue() {
        return mVqueue;
    }

    public void setVqueue(long mVqueue) {
        this.mVqueue = mVqueue;
    }

    /**
     * Produces key=value pairs joined by '#', with the IP wrapped in single quotes; vqueue and
     * aqueue appear in that order, unlike their field order, and a null IP prints as 'null'.
     */
    @Override
    public String toString() {
        // For example, bitrate 800 and fps 25 begin the output as
        // "bitrate=800#fps=25#abnormal=...".
        return "bitrate=" + mBitrate +
                "#fps=" + mFps +
                "#abnormal=" + mAbnormal +
                "#fluency=" + mFluency +
                "#reconnect=" + mReconnect +
                "#lossRatio=" + mLossRatio +
                "#network=" + mNetwork +
                "#ip='" + mIp + '\'' +
                "#ttl=" + mTtl +
                "#delay=" + mDelay +
                "#vqueue=" + mVqueue +
                "#aqueue=" + mAqueue +
                "#rtmpBitrate=" + mRtmpBitrate;
    }
}
