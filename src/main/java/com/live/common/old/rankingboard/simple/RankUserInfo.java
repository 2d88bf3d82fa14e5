/*
 * Serializable holder for one ranked user: the user profile, the counts shown on a board (diamonds
 * received, coins consumed, follows gained), the viewer's follow flag, whether the user is live,
 * and an anchor level. It has plain getters and setters with no checks. RankingBoardListFragment
 * reads it from a clicked view's tag. It opens the user's live room when isShowLive is true and
 * the profile otherwise.
 */
package com.live.common.old.rankingboard.simple;

import com.lanvalix.data.user.model.UserInfo;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if the held UserInfo is itself serializable or
 * null.
 */
public class RankUserInfo implements Serializable {

    /**
     * May be null. RankingBoardListFragment then ignores the click instead of navigating.
     */
    private UserInfo mUserInfo;
    // 收到的钻石
    private int receiveDiamond;
    /**
     * 消费币数目
     */
    private int consumeCoin;
    private int gainFollowNum;
    private boolean isFollow;
    /**
     * When true, a click on this row in the ranking list opens the live room rather than the
     * profile.
     */
    private boolean isShowLive;
    private int anchorLevel;

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setReceiveDiamond(int receiveDiamond) {
        this.receiveDiamond = receiveDiamond;
    }

    public void setGainFollowNum(int gainFollowNum) {
        this.gainFollowNum = gainFollowNum;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setConsumeCoin(int consumeCoin) {
        this.consumeCoin = consumeCoin;
    }

    public void setShowLive(boolean showLive) {
        isShowLive = showLive;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public int getReceiveDiamond() {
        return receiveDiamond;
    }

    public int getConsumeCoin() {
        return consumeCoin;
    }

    public int getGainFollowNum() {
        return gainFollowNum;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.mUserInfo = userInfo;
    }

    public boolean isShowLive() {
        return isShowLive;
    }

    /**
     * Embeds the nested UserInfo's own toString, which prints as "null" when none is set.
     */
    @Override
    public String toString() {
        return "RankUserInfo{" +
                "mUserInfo=" + mUserInfo +
                ", receiveDiamond=" + receiveDiamond +
                ", consumeCoin=" + consumeCoin +
                ", gainFollowNum=" + gainFollowNum +
                ", isFollow=" + isFollow +
                ", isShowLive=" + isShowLive +
                ", anchorLevel=" + anchorLevel +
                '}';
    }
}
