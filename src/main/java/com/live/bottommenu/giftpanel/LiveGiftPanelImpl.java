/*
 * Defines what a live gift panel must offer: it switches between a gift page and a baggage page,
 * reports gift and baggage selections, sends from the baggage and exposes the current send mode,
 * while Callback carries send and close events back to the host. The nested Factory holds the
 * shared grid metrics and helpers, so the panel's content height and each page's RecyclerView are
 * built from the same column count, spacings and bar heights.
 */
package com.live.bottommenu.giftpanel;

import android.content.Context;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.syncbox.model.live.gift.GiftGroup;
import base.syncbox.model.live.gift.GiftInfo;
import base.syncbox.model.live.goods.GoodsItem;
import base.syncbox.model.live.pk.PkMember;

import com.live.bottommenu.giftpanel.gift.callback.DrawnGiftSendCallback;
import com.live.linkmic.model.LinkMicUser;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.main.widget.GridSpacingDecoration;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LiveGiftPanelImpl {
    String TAG = "LiveGiftPanel";

    int PAGE_GIFT = 0;
    int PAGE_BAGGAGE = 1;
    /**
     * Source-retained int defs are only checked by lint and tooling at compile time; at runtime a
     * page or send mode is a plain int, and out-of-range values are not rejected.
     */
    @IntDef({PAGE_GIFT, PAGE_BAGGAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Page {
    }

    int SEND_MODE_DEFAULT = 0;
    int SEND_MODE_MIC_LINKED = 1;
    int SEND_MODE_PK_ANCHOR = 2;
    int SEND_MODE_PK_ASSISTANT = 3;

    @IntDef({SEND_MODE_DEFAULT, SEND_MODE_MIC_LINKED, SEND_MODE_PK_ANCHOR, SEND_MODE_PK_ASSISTANT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GiftsendMode {
    }

    /**
     * Static-only holder whose private constructor blocks instantiation; the GIFTS_ sizes are in
     * dp and become pixels through the display density.
     */
    final class Factory {
        private Factory() {
        }

        public static final int GIFTS_ROW = 2;
        public static final int GIFTS_COLUMN = 4;
        public static final int GIFTS_HORIZONTAL_SPACE = 2; //Gifts item horizontal space
        public static final int GIFTS_HORIZONTAL_EDGE_SPACE = 2; //Gifts item horizontal edge space
        public static final int GIFTS_VERTICAL_SPACE = 8; //Gifts item vertical space
        public static final int GIFTS_TABBAR_HEIGHT = 48; //Gifts tab bar height
        public static final int GIFTS_BOTTOMBAR_HEIGHT = 54; //Gifts bottom bar height

        /**
         * Rounds dp times density to the nearest pixel, e.g. 39 dp at density 3 gives 117 px.
         */
        private static int getDimenSize(float dimenVal, float density) {
            return Math.round(density * dimenVal);
        }

        /**
         * Takes the full screen width in pixels as the panel width.
         */
        public static int getContentHeight(Context parentContext, float density) {
            return getContentHeight(parentContext.getResources().getDisplayMetrics().widthPixels, density);
        }

        /**
         * Subtracts both edge spacings and the three gaps between four columns from the width,
         * divides by the column count with integer division, scales, then adds the fixed part; the
         * total is top spacing, two rows and both bars. At width 1080 and density 3: 1080 - 12 -
         * 18 = 1050, 1050 / 4 = 262, round(262 * 0.6171) = 162, plus 117 gives 279 per row, so 24
         * + 558 + 162 + 144 = 888 px.
         */
        public static int getContentHeight(int panelWidth, float density) {
            // height of one gift row: scaled item image plus a fixed text area
            int giftItemHeight = Math.round((panelWidth - getDimenSize(GIFTS_HORIZONTAL_EDGE_SPACE, density) * 2 - getDimenSize(GIFTS_HORIZONTAL_SPACE, density) * (GIFTS_COLUMN - 1)) / GIFTS_COLUMN * 0.6171f)
                    + getDimenSize(39, density);

            return getDimenSize(GIFTS_VERTICAL_SPACE, density) + giftItemHeight * GIFTS_ROW
                    + getDimenSize(GIFTS_BOTTOMBAR_HEIGHT, density)
                    + getDimenSize(GIFTS_TABBAR_HEIGHT, density);
        }

        /**
         * Returns a uid only when the target's type matches the mode: LinkMicUser for mic-linked,
         * UserInfo for PK anchor, PkMember for PK assistant. Default mode, a null target or a type
         * mismatch all fall through to 0, so 0 stands for no resolvable target.
         */
        public static long getSend2TargetUid(int sendMode, @Nullable Object sendTarget) {
            if (ObjectUtils.isNotNull(sendTarget)) {
                switch (sendMode) {
                    case SEND_MODE_MIC_LINKED:
                        if (sendTarget instanceof LinkMicUser) {
                            return ((LinkMicUser) sendTarget).getUid();
                        }
                        break;
                    case SEND_MODE_PK_ANCHOR:
                        if (sendTarget instanceof UserInfo) {
                            return ((UserInfo) sendTarget).getUid();
                        }
                        break;
                    case SEND_MODE_PK_ASSISTANT:
                        if (sendTarget instanceof PkMember) {
                            return ((PkMember) sendTarget).getUid();
                        }
                        break;
                }
            }

            return 0;
        }

        /**
         * Builds one grid page with spanCount columns; edge and item spacing both come from 2 dp
         * constants and row spacing from 8 dp. Fixed size tells the list its own size does not
         * depend on adapter contents, and disabled clipping lets children and decorations draw
         * past their bounds and into the padding.
         */
        public static RecyclerView generateGiftsPageView(@NonNull Context context, int spanCount) {
            RecyclerView recyclerView = new RecyclerView(context);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
            recyclerView.setLayoutManager(gridLayoutManager);

            GridSpacingDecoration itemDecoration = new GridSpacingDecoration(context, spanCount);
            itemDecoration.setEdgeSpacing(ResourceUtils.dpToPx(GIFTS_HORIZONTAL_SPACE));
            itemDecoration.setHorizontalSpace(ResourceUtils.dpToPx(GIFTS_HORIZONTAL_EDGE_SPACE));
            itemDecoration.setVerticalSpace(ResourceUtils.dpToPx(GIFTS_VERTICAL_SPACE));
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setHasFixedSize(true);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setClipChildren(false);
            recyclerView.setClipToPadding(false);

            return recyclerView;

        }
    }

    public interface Callback {
        void onGiftsendClose(@Nullable GiftInfo info);

        boolean performGiftsend(@NonNull final GiftInfo info, int sendCount, boolean isFreeGiftsItem);

        boolean onDrawnGiftSend(GiftInfo info, int grabTreasureId, DrawnGiftSendCallback callback);

        void onMenuContributionListLinkUser(boolean isAnchor, boolean isMicroSwitch, long targetUid);

        void onMenuSendGiftToLinkUserInfo(long targetUid);
    }

    void setCurrentPage(@Page int page, boolean smooth);

    boolean isExchangeVisible();

    void onGiftItemSelected(@Nullable GiftInfo info, @Nullable GiftGroup group);

    void onBaggageItemSelected(@Nullable GoodsItem goodsItem);

    boolean onBaggageSendGift(Object sendTarget, @NonNull GoodsItem goodsItem);

    @GiftsendMode
    int getGiftsendMode();

    boolean isRedPacketEnabled();

    void onDrawnGiftSend();
}
