/*
 * Preference-backed switches for feed guide tips, the hot moment entry tip and a one-time Kitty
 * guide feed, all stored in the FeedGuideTipPref file. Guide tips show only to users registered at
 * most three days ago, or in debug builds, and each stays enabled until dismissed. The hot moment
 * tip is throttled by a stored timestamp interval, and the Kitty guide feed flag is consumed on
 * first read.
 */
package com.lanvalix.md.feed.utils;

import base.common.utils.ObjectUtils;
import base.sys.app.AppInfoUtils;
import base.sys.app.AppPackageUtils;
import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.TipStateHelper;
import base.sys.notify.tip.UpdateTipManager;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

import core.util.pref.PrefStore;

import java.io.Serializable;
import java.util.HashSet;

/**
 * Feed列表教程提示逻辑
 */
public class FeedGuideTipPref extends PrefStore {
    /**
     * 存储文件名
     */
    private final static String PREF_FILE_NAME = "FeedGuideTipPref";


    //----------------------------------------------
    // 操作提示配置
    //----------------------------------------------
    public enum FeedGuideTip implements Serializable {
        FEED_LIKE,
        FEED_COMMENT,
        FEED_HI// 打招呼
    }

    public static HashSet<FeedGuideTip> getEnabledGuideTips() {
        // The result holds at most one entry per FeedGuideTip value, and it is empty for users who
        // are not new.
        HashSet<FeedGuideTip> set = new HashSet<FeedGuideTip>(3);

        if (isNewUser()) {
            FeedGuideTip[] values = FeedGuideTip.values();
            for (FeedGuideTip tip : values) {
                // Each tip is enabled by default, stored under its enum name, until
                // dismissGuideTip writes false for it.
                if (getBoolean(PREF_FILE_NAME, tip.name(), true)) {
                    set.add(tip);
                }
            }
        }

        return set;
    }

    public static void dismissGuideTip(FeedGuideTip feedGuideTip) {
        putBoolean(PREF_FILE_NAME, feedGuideTip.name(), false);
    }

    //----------------------------------------------
    // HOT MOMENT Tips 入口提示
    //----------------------------------------------
    public static void showHotMomentTipIfNeeded() {
        if (AppPackageUtils.INSTANCE.isKitty()) {
            return;
        }
        // 新用户或者debug包，则显示
        if (isNewUser() || AppInfoUtils.INSTANCE.isProjectDebug()) {
            // Interval is 60000 ms (one minute) in debug builds and 21600000 ms (six hours)
            // otherwise.
            long timeInterval = AppInfoUtils.INSTANCE.isProjectDebug() ? 1 * 60 * 1000 : 6 * 60 * 60 * 1000;
            if (checkInterval(PREF_FILE_NAME, "LastUpdateHotTime", 1, timeInterval)) {
                UpdateTipManager.showTip(MDUpdateTipType.TIP_NEW_HOT_MOMENT, 1);
            }
        }
    }

    public static void clearHotMomentTip() {
        if (AppPackageUtils.INSTANCE.isKitty()) {
            return;
        }
        // Removes the stored hot time key and clears the tip state for this tip type.
        remove(PREF_FILE_NAME, "LastUpdateHotTime");
        TipStateHelper.clearTip(MDUpdateTipType.TIP_NEW_HOT_MOMENT);
    }

    //----------------------------------------------
    // 是否是新用户（注册不超过3天）
    //----------------------------------------------
    private static boolean isNewUser() {
        UserInfo userProfileVO = CurrentUserProvider.getUserProfile();
        boolean isTest = AppInfoUtils.INSTANCE.isProjectDebug();
        boolean isNewUser = false;
        if (ObjectUtils.isAllNotNull(userProfileVO)) {
            long regTime = userProfileVO.getCreateTime();
            // Three days is 259200000 ms, with the L suffix keeping the multiplication in long; a
            // null profile counts as not new.
            isNewUser = System.currentTimeMillis() - regTime <= 3 * 24 * 60 * 60 * 1000L;
        }

        // Debug builds always count as new users.
        return isNewUser || isTest;
    }

    //----------------------------------------------
    // Kitty引导Feed
    //----------------------------------------------
    public static boolean consumeKittyGuideFeed() {
        if (AppPackageUtils.INSTANCE.isKitty()) {
            // Returns true only while the flag is still at its default true, and flips it on that
            // call, so later calls return false until it is reset.
            if (getBoolean(PREF_FILE_NAME, "KittyGuideFeed", true)) {
                dismissKittyGuideFeed();
                return true;
            }
        }
        return false;
    }

    public static void dismissKittyGuideFeed() {
        putBoolean(PREF_FILE_NAME, "KittyGuideFeed", false);
    }
}
