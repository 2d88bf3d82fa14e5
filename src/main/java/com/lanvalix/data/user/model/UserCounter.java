/*
 * Parses a JSON string of user counters, such as coin spend, diamonds, balance and social counts,
 * into an object that is read only through getters.
 */
package com.lanvalix.data.user.model;

import android.text.TextUtils;

import base.common.json.JsonWrapper;

import core.common.log.Logger;

import java.io.Serializable;

public class UserCounter implements Serializable {
    private long consumeCoinNum; // 消耗金额
    private int receiveDiamond; // 获得的钻石数量
    private long balance;
    private int circleCount; // 用户圈子的数量
    private int fansCount; // 用户粉丝的数量
    private int followingCount; // 用户关注的数量
    private long currentDiamond;

    public static UserCounter toUserCounter(String info) {
        // Null or empty input gives null without attempting a parse.
        if (TextUtils.isEmpty(info)) {
            return null;
        }

        // If a read throws after the object is created, the partly filled counter is still
        // returned, with unread fields left at 0. If the JsonWrapper constructor throws, null is
        // returned.
        UserCounter counter = null;
        try {
            JsonWrapper jsonWrapper = new JsonWrapper(info);
            counter = new UserCounter();
            counter.consumeCoinNum = jsonWrapper.getLong("consumeCoinNum");
            counter.receiveDiamond = jsonWrapper.getInt("receiveDiamond");
            counter.balance = jsonWrapper.getLong("balance");
            counter.circleCount = jsonWrapper.getInt("circleCount");
            // JSON keys differ from field names here: fanCount feeds fansCount and favCount feeds
            // followingCount.
            counter.fansCount = jsonWrapper.getInt("fanCount");
            counter.followingCount = jsonWrapper.getInt("favCount");
            counter.currentDiamond = jsonWrapper.getLong("currentDiamond");
        } catch (Throwable e) {
            Logger.e(e);
        }

        return counter;
    }

    public long getBalance() {
        return balance;
    }

    public int getCircleCount() {
        return circleCount;
    }

    public long getConsumeCoinNum() {
        return consumeCoinNum;
    }

    public long getCurrentDiamond() {
        return currentDiamond;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getReceiveDiamond() {
        return receiveDiamond;
    }
}
