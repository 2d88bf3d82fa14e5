/*
 * Keeps one user's profile in plain fields with getters and setters, so a parser or cache fills it
 * step by step and screens read it back. Fields start at zero, null, Gendar.UNKNOWN or
 * Title.Civilians; the only value worked out rather than stored is getAge, which compares the
 * stored birthday with the device's current date.
 */
package com.lanvalix.data.user.model;

import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A user as the app shows one: ids, name, avatar, gender, birthday and levels.
 */
public class UserInfo implements Serializable {

    /** The account's internal id. */
    private long uid;
    /** The id shown to users. */
    private long userId;
    private String displayName;
    private String avatar;
    /**
     * Starts at UNKNOWN, so getGendar returns a value before any setter runs unless null is set
     * later.
     */
    private Gendar gendar = Gendar.UNKNOWN;
    /** Birthday in milliseconds; 0 when not given. */
    private long birthday;
    private String description;
    private int userGrade;
    private int liveLevel;
    private int vipLevel;
    /**
     * Starts at Civilians, the title held until setNobleTitle changes it.
     */
    private Title nobleTitle = Title.Civilians;
    private UserVerify userVerify;
    private PrivilegeAvatarInfo privilegeAvatarInfo;
    /** When the account was created, in milliseconds. */
    private long createTime;
    /** Whether the user has ever paid. */
    private boolean payed;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Gendar getGendar() {
        return gendar;
    }

    public void setGendar(Gendar gendar) {
        this.gendar = gendar;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    /** Whole years since the birthday; 0 without one. */
    public int getAge() {
        // A birthday of 0 or below counts as not given, so no calendar work runs on it.
        if (birthday <= 0) {
            return 0;
        }
        // Both calendars take the device's default time zone, so the birthday's day and month are
        // read in that zone.
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        int monthDiff = now.get(Calendar.MONTH) - born.get(Calendar.MONTH);
        // One year comes off while this year's birthday is still ahead: born 15 June 2000 and
        // checked on 10 June 2024, the month difference is 0 and day 10 is before 15, so 24
        // becomes 23.
        if (monthDiff < 0 || (monthDiff == 0 && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday later than today gives a negative difference, which is clamped to 0.
        return Math.max(age, 0);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public int getLiveLevel() {
        return liveLevel;
    }

    public void setLiveLevel(int liveLevel) {
        this.liveLevel = liveLevel;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public Title getNobleTitle() {
        return nobleTitle;
    }

    public void setNobleTitle(Title nobleTitle) {
        this.nobleTitle = nobleTitle;
    }

    public UserVerify getUserVerify() {
        return userVerify;
    }

    public void setUserVerify(UserVerify userVerify) {
        this.userVerify = userVerify;
    }

    public PrivilegeAvatarInfo getPrivilegeAvatarInfo() {
        return privilegeAvatarInfo;
    }

    public void setPrivilegeAvatarInfo(PrivilegeAvatarInfo privilegeAvatarInfo) {
        this.privilegeAvatarInfo = privilegeAvatarInfo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored flag, false until setPayed(true) is called.
     */
    public boolean hasPayed() {
        return payed;
    }

    public void setPayed(boolean payed) {
        this.payed = payed;
    }

    @Override
    public String toString() {
        // Prints only the two ids and the name, so logs carry no avatar, birthday or levels.
        return "UserInfo{uid=" + uid + ", userId=" + userId + ", displayName='" + displayName + "'}";
    }
}
