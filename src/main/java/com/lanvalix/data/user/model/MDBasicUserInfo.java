/*
 * Extends the base user with profile display data such as privilege avatar, grade details, badges,
 * counters and family, all filled through setters. The user identity comes from MDBaseUser, and
 * isMatch checks a uid against the checked UserInfo from there. The two list fields behave
 * differently from the rest and from each other. Honorary labels are appended on set and copied on
 * get. Medals are replaced by reference on set and returned as a copy holding at most the first
 * three. Counts such as the medal count are stored as given and not derived from those lists.
 */
package com.lanvalix.data.user.model;

import base.common.utils.ObjectUtils;

import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;

import java.util.ArrayList;
import java.util.List;

public class MDBasicUserInfo extends MDBaseUser {

    private PrivilegeAvatarInfo privilegeAvatarInfo;
    private UserGradeExtend userGradeExtend;

    private String goldID;
    private int richUserGrade;
    private String noationFlag;//国旗

    //荣誉标签
    private List<HonoraryLabel> honoraryLabels = new ArrayList<>();

    //本期头像主播考核到的成就等级
    private int vjAchievementGrade;

    // 勋章数量
    private int userMetalCount;
    // 勋章信息
    private List<UserMedalShort> userMedals = new ArrayList<>();
    //已点亮的勋章数量
    private int userMetalAchievedValue;

    // 用户计数信息
    private UserCounter userCounter;

    private boolean isCharmingId;

    //迷你卡装饰
    private String minicardDecoFid;

    private boolean isGenderUpdateLimit;

    // 家族
    private UserFamily userFamily;

    // 是否展示vj的成就等级图标
    private boolean showVJGrade = true;

    public String getGoldID() {
        return goldID;
    }

    /**
     * Returns a new copy, so callers cannot add to or remove from the stored labels.
     */
    public List<HonoraryLabel> getHonoraryLabels(){
        return new ArrayList<>(honoraryLabels);
    }

    public boolean getIsCharmingId() {
        return isCharmingId;
    }

    public String getMiniCardDecorationFid() {
        return minicardDecoFid;
    }

    public String getNoationFlag() {
        return noationFlag;
    }

    public PrivilegeAvatarInfo getPrivilegeAvatarInfo() {
        return privilegeAvatarInfo;
    }

    public int getRichUserGrade() {
        return richUserGrade;
    }

    public UserCounter getUserCounter() {
        return userCounter;
    }

    public UserFamily getUserFamily() {
        return userFamily;
    }

    public UserGradeExtend getUserGradeExtend() {
        return userGradeExtend;
    }

    public List<UserMedalShort> getUserMedals() {
        // Returns a new list with at most the first 3 medals, e.g. 5 stored gives 3; empty when
        // none were set.
        List<UserMedalShort> medals = new ArrayList<>();
        if (userMedals.size() > 3) {
            for (int i = 0; i < 3; i++) {
                medals.add(userMedals.get(i));
            }
        } else {
            medals.addAll(userMedals);
        }
        return medals;
    }

    public int getUserMetalAchievedValue() {
        return userMetalAchievedValue;
    }

    /**
     * Stored separately and not derived from userMedals, so it can differ from the size of the
     * list getUserMedals returns.
     */
    public int getUserMetalCount() {
        return userMetalCount;
    }

    public int getVjAchievementGrade() {
        return vjAchievementGrade;
    }

    public boolean isGenderUpdateLimit() {
        return isGenderUpdateLimit;
    }

    /**
     * Uses the checked getUserInfo instead of the raw field. It returns false when that gives
     * null, and otherwise compares uids exactly.
     */
    public boolean isMatch(long uid) {
        UserInfo profileVO = getUserInfo();
        if (ObjectUtils.isNull(profileVO)) {
            return false;
        }
        return uid == profileVO.getUid();
    }

    public boolean isShowVJGrade() {
        return showVJGrade;
    }

    public void setGenderUpdateLimit(boolean genderUpdateLimit) {
        isGenderUpdateLimit = genderUpdateLimit;
    }

    public void setGoldID(String goldID) {
        this.goldID = goldID;
    }

    /**
     * Appends to the existing labels instead of replacing them, so calling it twice with the same
     * list stores each label twice. A null list throws from addAll.
     */
    public void setHonoraryLabels(List<HonoraryLabel> list){
        honoraryLabels.addAll(list);
    }

    public void setIsCharmingId(boolean isCharmingId) {
        this.isCharmingId = isCharmingId;
    }

    public void setMiniCardDecorationFid(String miniCardDecorationFid) {
        this.minicardDecoFid = miniCardDecorationFid;
    }

    public void setNoationFlag(String noationFlag) {
        this.noationFlag = noationFlag;
    }

    public void setPrivilegeAvatarInfo(PrivilegeAvatarInfo privilegeAvatarInfo) {
        this.privilegeAvatarInfo = privilegeAvatarInfo;
    }

    public void setRichUserGrade(int richUserGrade) {
        this.richUserGrade = richUserGrade;
    }

    /**
     * The flag starts true and stays true until this sets it to false.
     */
    public void setShowVJGrade(boolean showVJGrade) {
        this.showVJGrade = showVJGrade;
    }

    public void setUserCounter(UserCounter userCounter) {
        this.userCounter = userCounter;
    }

    public void setUserFamily(UserFamily userFamily) {
        this.userFamily = userFamily;
    }

    public void setUserGradeExtend(UserGradeExtend userGradeExtend) {
        this.userGradeExtend = userGradeExtend;
    }

    /**
     * Stores the reference without copying. getUserMedals reads its size, so a null list here
     * makes that getter throw.
     */
    public void setUserMedals(List<UserMedalShort> userMedals) {
        this.userMedals = userMedals;
    }

    public void setUserMetalAchievedValue(int userMetalAchievedValue) {
        this.userMetalAchievedValue = userMetalAchievedValue;
    }

    public void setUserMetalCount(int userMetalCount) {
        this.userMetalCount = userMetalCount;
    }

    public void setVjAchievementGrade(int vjAchievementGrade) {
        this.vjAchievementGrade = vjAchievementGrade;
    }
}
