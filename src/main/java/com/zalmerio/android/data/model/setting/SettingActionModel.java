/*
 * Carries a block of server settings parsed by Gson: live-room feature switches, prices and
 * limits, plus two nested objects, a WhitelistFeatureModel and a ResourceVersionModel. Fields are
 * filled only by Gson or the setters and nothing is checked, so an absent key leaves an int or
 * long at 0, a boolean at false and a nested object null. The int constants give the expected
 * values of showTips and rechargeEvent. Because the class is Serializable, both nested types must
 * be Serializable too for a whole instance to serialize.
 */
package com.zalmerio.android.data.model.setting;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.whitelist.WhitelistFeatureModel;

import java.io.Serializable;

public class SettingActionModel implements Serializable {
    /**
     * 礼物排行主播标示
     */
    @SerializedName(value="shared_points_limit")
    private int sharedPointsLimit;

    /**
     * 弹幕价格
     */
    @SerializedName(value="barrage_diamond")
    private int barrageDiamond;

    /**
     * 设置礼物排名，默认排名第0名，也就是没有排名
     */
    @SerializedName(value="shared_points")
    private int sharedPoints;


    /**
     * 进场动画开关
     */
    @SerializedName(value="join_animation_switch")
    private int joinAnimationSwitch;

    /**
     * 充值活动是否显示标志，0：不显示，1：显示
     */
    @SerializedName(value="recharge_event")
    private int rechargeEvent;

    /**
     * Nested whitelist settings under the whitelist_feature key; this is null when the key is
     * missing, so read it with a null check.
     */
    @SerializedName(value = "whitelist_feature")
    private WhitelistFeatureModel whitelistFeatureModel;

    /**
     * 提示是否显示，见 TIPS_FOLLOW_SHOW / TIPS_FOLLOW_NOT_SHOW
     */
    @SerializedName(value = "show_tips")
    private int showTips;

    /**
     * 是否硬解切换
     */
    @SerializedName(value = "enable_hardcode")
    private boolean isEnableHardcode;

    /**
     * 是否开启人脸识别
     */
    @SerializedName(value = "enable_face_feature")
    private boolean isEnableFaceFeature;

    /**
     * 单路推流单个token过期时间
     */
    @SerializedName(value = "push_expire_time")
    long pushExpireTime;

    /**
     * 单路推流流分配数量限制
     */
    @SerializedName(value = "push_limit_count")
    int pushLimitCount;


    /**
     * Versions of the static resource lists; this is null when resource_version is absent, so
     * check it before reading any version code.
     */
    @SerializedName(value = "resource_version")
    private ResourceVersionModel resourceVersionModel;

    /**
     * Read from the packet_android_switch key, so the JSON name and the Java name differ; it is
     * false when the key is absent.
     */
    @SerializedName(value = "packet_android_switch")
    private boolean redPacketSwitch;

    /**
     * Matched against showTips: 1 means the follow tip is shown and 0 means it is not.
     */
    public static final int TIPS_FOLLOW_SHOW = 1;

    public static final int TIPS_FOLLOW_NOT_SHOW = 0;

    /**
     * Matched against rechargeEvent: 1 shows the recharge event and 0 hides it; no other value is
     * given a meaning here.
     */
    public static final int RECHARGE_SHOW = 1;

    public static final int RECHARGE_NOT_SHOW = 0;

    public int getSharedPointsLimit() {
        return sharedPointsLimit;
    }

    public void setSharedPointsLimit(int sharedPointsLimit) {
        this.sharedPointsLimit = sharedPointsLimit;
    }

    public int getBarrageDiamond() {
        return barrageDiamond;
    }

    public void setBarrageDiamond(int barrageDiamond) {
        this.barrageDiamond = barrageDiamond;
    }

    public int getSharedPoints() {
        return sharedPoints;
    }

    public void setSharedPoints(int sharedPoints) {
        this.sharedPoints = sharedPoints;
    }

    public int getJoinAnimationSwitch() {
        return joinAnimationSwitch;
    }

    public void setJoinAnimationSwitch(int joinAnimationSwitch) {
        this.joinAnimationSwitch = joinAnimationSwitch;
    }

    public int getRechargeEvent() {
        return rechargeEvent;
    }

    public void setRechargeEvent(int rechargeEvent) {
        this.rechargeEvent = rechargeEvent;
    }

    public WhitelistFeatureModel getWhitelistFeatureModel() {
        return whitelistFeatureModel;
    }

    public void setWhitelistFeatureModel(WhitelistFeatureModel whitelistFeatureModel) {
        this.whitelistFeatureModel = whitelistFeatureModel;
    }

    public int getShowTips() {
        return showTips;
    }

    public void setShowTips(int showTips) {
        this.showTips = showTips;
    }

    /**
     * The boolean getter is named after the JSON flag enable_hardcode and reports the value the
     * server sent, or false by default.
     */
    public boolean isEnableHardcode() {
        return isEnableHardcode;
    }

    public void setEnableHardcode(boolean enableHardcode) {
        isEnableHardcode = enableHardcode;
    }

    public boolean isEnableFaceFeature() {
        return isEnableFaceFeature;
    }

    public void setEnableFaceFeature(boolean enableFaceFeature) {
        isEnableFaceFeature = enableFaceFeature;
    }

    /**
     * Returned exactly as parsed with no unit conversion, so the unit is whatever the server uses
     * for push_expire_time.
     */
    public long getPushExpireTime() {
        return pushExpireTime;
    }

    public void setPushExpireTime(long pushExpireTime) {
        this.pushExpireTime = pushExpireTime;
    }

    public int getPushLimitCount() {
        return pushLimitCount;
    }

    public void setPushLimitCount(int pushLimitCount) {
        this.pushLimitCount = pushLimitCount;
    }

    public ResourceVersionModel getResourceVersionModel() {
        return resourceVersionModel;
    }

    public void setResourceVersionModel(ResourceVersionModel resourceVersionModel) {
        this.resourceVersionModel = resourceVersionModel;
    }

    public boolean isRedPacketSwitch() {
        return redPacketSwitch;
    }

    public void setRedPacketSwitch(boolean redPacketSwitch) {
        this.redPacketSwitch = redPacketSwitch;
    }

    /**
     * Builds one debug line of the scalar settings and the whitelist object; resourceVersionModel
     * and redPacketSwitch are not part of the text.
     */
    @Override
    public String toString() {
        return "SettingActionModel{" +
                "sharedPointsLimit=" + sharedPointsLimit +
                ", barrageDiamond=" + barrageDiamond +
                ", sharedPoints=" + sharedPoints +
                ", joinAnimationSwitch=" + joinAnimationSwitch +
                ", rechargeEvent=" + rechargeEvent +
                ", whitelistFeatureModel=" + whitelistFeatureModel +
                ", showTips=" + showTips +
                ", isEnableHardcode=" + isEnableHardcode +
                ", isEnableFaceFeature=" + isEnableFaceFeature +
                ", pushExpireTime=" + pushExpireTime +
                ", pushLimitCount=" + pushLimitCount +
                '}';
    }
}
