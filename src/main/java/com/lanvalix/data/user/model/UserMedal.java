package com.lanvalix.data.user.model;

import java.io.Serializable;

/**
 * A medal: an achievement (earned by progress towards a target) or an activity's medal (given).
 */
public class UserMedal implements Serializable {

    public enum UserMedalType {
        ACHIEVEMENT, ACTIVITY, REWARD;

        public static UserMedalType valueOf(int value) {
            return value == 2 ? REWARD : value == 1 ? ACTIVITY : ACHIEVEMENT;
        }
    }

    private String id;
    private String name;
    private String desc;
    private String staticImg;
    private String dynamicImg;
    private UserMedalType userMedalType = UserMedalType.ACHIEVEMENT;
    private long currentProgress;
    private long targetProgress;
    private boolean complete;
    /** how many times it was achieved (0: not yet) */
    private int achievedValue;
    /** when it was got and when it expires (ms; 0: not known, never) and its place among its holders (0: none) */
    private long getTime;
    private long expireTime;
    private int rank;

    public UserMedal(String id, String name, String desc, String staticImg, String dynamicImg, UserMedalType userMedalType,
                     long currentProgress, long targetProgress, boolean complete, int achievedValue) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.staticImg = staticImg;
        this.dynamicImg = dynamicImg;
        this.userMedalType = userMedalType;
        this.currentProgress = currentProgress;
        this.targetProgress = targetProgress;
        this.complete = complete;
        this.achievedValue = achievedValue;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getStaticImg() {
        return staticImg;
    }

    public String getDynamicImg() {
        return dynamicImg;
    }

    public UserMedalType getUserMedalType() {
        return userMedalType;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getTargetProgress() {
        return targetProgress;
    }

    public boolean isComplete() {
        return complete;
    }

    public int getAchievedValue() {
        return achievedValue;
    }

    /** An achievement is had once complete, an activity's medal once given (complete too). */
    public boolean isHasThisMedal() {
        return complete;
    }

    public long getGetTime() {
        return getTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getRank() {
        return rank;
    }

    public void setHolding(long getTime, long expireTime, int rank) {
        this.getTime = getTime;
        this.expireTime = expireTime;
        this.rank = rank;
    }

    /** Two medals are the same medal when their ids are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof UserMedal && id != null && id.equals(((UserMedal) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
