/*
 * Defines what a gift tab group must offer for selection and clicks, plus shared logic that builds
 * a tab's gift list. The static resolvePaginalGifts delegates to the Companion singleton. That
 * method filters gifts by tab, chat mode and pay level. In audio rooms it then inserts a blank
 * red-envelope slot on the first tab and splices in the lucky gifts cached by
 * GiftpanelDataManager.
 */
package com.live.bottommenu.giftpanel.gift;

import base.syncbox.model.live.gift.GiftInfo;
import base.syncbox.model.live.gift.LiveGiftType;

import com.live.bottommenu.giftpanel.gift.internal.GiftpanelDataManager;
import com.live.util.LiveLogger;
import com.lanvalix.account.state.cache.PayStateUtils;

import core.util.log.DebugLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public interface LiveGiftsGroupImpl {
    /**
     * These mirror Companion.PAGING_COUNT and Companion.PAGING_COLUMN, which hold the same values.
     */
    int PAGING_COUNT = 8;
    int PAGING_COLUMN = 4;
    LiveGiftsGroupImpl.Companion Companion = LiveGiftsGroupImpl.Companion.$$INSTANCE;

    @Nullable
    GiftInfo getSelectedItem();

    void notifyDataSetInvalid();

    void clearSelected();

    void onGiftItemSelected(int position, @Nullable GiftInfo gift);

    void onRedPacketItemClick();

    @NotNull
    List<GiftInfo> resolvePaginalGifts(@NotNull List<? extends GiftInfo> gifts, boolean isPrivateChat);

    /** The gifts of a page of the tab at position: {@link Companion#resolvePaginalGifts}. */
    @NotNull
    static List<GiftInfo> resolvePaginalGifts(List<? extends GiftInfo> gifts, int position, boolean isShowRedPacket, boolean isPrivateChat, boolean isAudioLiveRoom) {
        return Companion.resolvePaginalGifts(gifts, position, isShowRedPacket, isPrivateChat, isAudioLiveRoom);
    }

    public static final class Companion {

        /**
         * Index 4 is the first cell of the second row in a 4-column page.
         */
        private static final int RED_PACKET_INDEX = 4;
        /**
         * Index 8 is the first slot of the second 8-item page.
         */
        private static final int LUCKY_GIFT_START_INDEX = 8;
        public static final int PAGING_COLUMN = 4;
        public static final int PAGING_COUNT = 8;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {

        }

        private List<GiftInfo> filterPaginalGifts(List<? extends GiftInfo> gifts, int position, boolean isPrivateChat) {
            List<GiftInfo> lResultGiftList = new ArrayList<>();
            if (!(gifts == null || gifts.isEmpty())) {
                for (GiftInfo gift : gifts) {
                    // On any tab except 0, red-envelope, first-tab-only, room-only and activity
                    // gifts are dropped. In private chat, room-only, red-envelope and activity
                    // gifts are dropped on every tab, so first-tab-only gifts still show on tab 0.
                    if ((position != 0) && (GiftInfo.isRedEnvelopeGift(gift) || GiftInfo.isFirstTabOnlyGift(gift) || GiftInfo.isRoomOnlyGift(gift) || GiftInfo.isActivityGift(gift)) || (isPrivateChat && (GiftInfo.isRoomOnlyGift(gift) || GiftInfo.isRedEnvelopeGift(gift) || GiftInfo.isActivityGift(gift)))) {
                        continue;
                    }
                    // A pay-level-limited gift is hidden while the user's pay level is below its
                    // payLevelLimit.
                    if (GiftInfo.isPayLevelLimited(gift) && PayStateUtils.getPayLevel() < gift.payLevelLimit) {
                        continue;
                    }
                    lResultGiftList.add(gift);
                }
            }
            // A null source logs "null" as its size and yields an empty list.
            DebugLog.log("LiveGiftsGroupImpl, filterPaginalGifts: source-size = " + (gifts != null ? gifts.size() : null) + ", result-size = " + lResultGiftList.size());
            return lResultGiftList;
        }

        private GiftInfo getRedPacketBlankItem() {
            // A placeholder that marks the red-packet slot: its giftId is -1 and its price is 0.
            GiftInfo giftInfo = new GiftInfo();
            giftInfo.setGiftType(LiveGiftType.TYPE_RED_ENVELOPE);
            giftInfo.giftId = -1;
            giftInfo.price = 0;
            return giftInfo;
        }

        @NotNull
        public final List<GiftInfo> resolvePaginalGifts(List<? extends GiftInfo> gifts, int position, boolean isShowRedPacket, boolean isPrivateChat, boolean isAudioLiveRoom) {
            List<GiftInfo> lResultGiftList = this.filterPaginalGifts(gifts, position, isPrivateChat);
            // Outside audio rooms the filtered list is returned unchanged.
            if (isAudioLiveRoom) {
                LiveLogger.INSTANCE.debug("LiveGiftsGroupImpl,resolvePaginalGifts redPacketEnabled = " + isShowRedPacket);
                if (isShowRedPacket && position == 0) {
                    // A short list gets the slot appended: 3 gifts put it at index 3. With 10
                    // gifts it goes in at index 4, shifting gifts 4 to 9 right.
                    if (lResultGiftList.size() <= RED_PACKET_INDEX) {
                        lResultGiftList.add(getRedPacketBlankItem());
                    } else {
                        lResultGiftList.add(RED_PACKET_INDEX, getRedPacketBlankItem());
                    }
                }

                List<GiftInfo> lLuckyGifts = GiftpanelDataManager.getLuckGifts();
                LiveLogger.INSTANCE.debug("LiveGiftsGroupImpl,resolvePaginalGifts luckyGifts-size = " + lLuckyGifts.size());
                // Lucky gifts go in after the placeholder is inserted, so they are counted against
                // index 8. With 12 gifts plus the placeholder, items 0 to 7 stay on page one, the
                // lucky gifts follow, and the remaining 5 come after them.
                if (!lLuckyGifts.isEmpty())
                    if (lResultGiftList.size() <= LUCKY_GIFT_START_INDEX) {
                        lResultGiftList.addAll(lLuckyGifts);
                    } else {
                        lResultGiftList.addAll(LUCKY_GIFT_START_INDEX, lLuckyGifts);
                    }
            }
            return lResultGiftList;
        }
    }
}
