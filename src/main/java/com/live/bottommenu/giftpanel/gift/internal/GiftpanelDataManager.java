/*
 * A process-wide cache of gift groups and lucky gifts, kept in two static lists. saveData replaces
 * both under the class lock. getGiftsGroupsByLocalUpdate reloads them from JSON in local
 * preferences when no groups are cached. It then flattens everything into one list: lucky gifts,
 * then the second group's gifts, then the other groups in order. getGiftsGroups and getLuckGifts
 * return the live lists.
 */
package com.live.bottommenu.giftpanel.gift.internal;

import base.common.json.JsonWrapper;
import base.common.utils.ListUtils;
import base.okhttp.api.secure.biz.parser.LiveGiftParser;
import base.syncbox.model.live.gift.GiftGroup;
import base.syncbox.model.live.gift.GiftInfo;
import base.sys.utils.LocalPrefUtils;

import com.live.util.LiveLogger;

import core.common.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class GiftpanelDataManager {
    public static final GiftpanelDataManager INSTANCE = new GiftpanelDataManager();
    private static final List<GiftGroup> mGiftsGroups = new ArrayList<>();
    private static final List<GiftInfo> mLuckyGifts = new ArrayList<>();

    private GiftpanelDataManager() {
    }

    public static final void clearCache() {
        mGiftsGroups.clear();
        mLuckyGifts.clear();
    }

    /**
     * saveData and getGiftsGroupsByLocalUpdate call this while holding the class lock.
     */
    private final void saveData0(List<GiftGroup> gifts, List<? extends GiftInfo> luckyGifts) {
        ListUtils.resetAll(mGiftsGroups, gifts);
        ListUtils.resetAll(mLuckyGifts, luckyGifts);
    }

    public static List<GiftGroup> getGiftsGroups() {
        return mGiftsGroups;
    }

    public static List<GiftInfo> getGiftsGroupsByLocalUpdate() {
        synchronized (GiftpanelDataManager.class) {
            List lResultGifts = new ArrayList();
            // The reload depends only on the groups; cached lucky gifts alone do not prevent it.
            if (mGiftsGroups.isEmpty()) {
                String fLocalData = LocalPrefUtils.getString("KEY_LIVE_GIFTS");
                if (fLocalData.length() > 0) {
                    // If parsing throws, the error is logged and both lists keep their previous
                    // contents.
                    try {
                        JsonWrapper ex = new JsonWrapper(fLocalData);
                        INSTANCE.saveData0(LiveGiftParser.parseGiftGroups(ex), LiveGiftParser.parseLuckyGifts(ex));
                    } catch (Throwable throwable) {
                        Logger.error(throwable);
                    }
                }
            }

            lResultGifts.addAll(mLuckyGifts);
            LiveLogger.INSTANCE.info("Gift", "getGiftsGroupsByLocalUpdate mLuckyGifts:" + mLuckyGifts.size());
            // A copy, so removing the second group below leaves the cache untouched.
            List lGroups = new ArrayList();
            lGroups.addAll(mGiftsGroups);
            LiveLogger.INSTANCE.info("Gift", "getGiftsGroupsByLocalUpdate mGiftsGroups:" + mGiftsGroups.size());
            Iterator groupIterator = lGroups.iterator();

            while (groupIterator.hasNext()) {
                GiftGroup giftGroup = (GiftGroup) groupIterator.next();
                LiveLogger logger = LiveLogger.INSTANCE;
                StringBuilder builder = (new StringBuilder()).append("getGiftsGroupsByLocalUpdate mGiftsGroups sub:");
                List<GiftInfo> subGifts = giftGroup.getGifts();
                logger.info("Gift", builder.append(subGifts != null ? Integer.valueOf(subGifts.size()) : null).toString());
            }

            int size = lGroups.size();
            if (!lGroups.isEmpty()) {
                // The second group's gifts follow the lucky gifts, ahead of the other groups.
                if (size > 1) {
                    List secondGroupGifts = ((GiftGroup) lGroups.get(1)).getGifts();
                    if (secondGroupGifts != null) {
                        lGroups.remove(1);
                        lResultGifts.addAll(secondGroupGifts);
                    }
                }
                Iterator sublist = lGroups.iterator();
                while (sublist.hasNext()) {
                    GiftGroup group = (GiftGroup) sublist.next();
                    ListUtils.addAllSafely(lResultGifts, group.getGifts());
                }
            }
            LiveLogger.INSTANCE.info("Gift", "getGiftsGroupsByLocalUpdate:" + lResultGifts.size());

            return lResultGifts;
        }
    }

    public static List<GiftInfo> getLuckGifts() {
        return mLuckyGifts;
    }

    public static void saveData(List<GiftGroup> gifts, List<? extends GiftInfo> luckyGifts) {
        synchronized (GiftpanelDataManager.class) {
            INSTANCE.saveData0(gifts, luckyGifts);
            Unit unit = Unit.INSTANCE;
        }
    }
}
