/*
 * Noble center screen: a tab pager with one page per noble goods code, plus a buy or renew button
 * for the current tab, built on the data the base class loads. The intent can carry a page index,
 * or a goods code with a duration. With a valid goods code the screen opens on that tab, shows a
 * loading dialog and, once prices arrive, opens the purchase dialog at the matching duration. A
 * successful purchase updates the privilege avatar, downloads the live join resource and notifies
 * goods listeners. The event bus methods override the base result handlers only to carry the
 * subscribe annotation.
 */
package com.lanvalix.md.noble;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.net.minisock.handler.GoodsPlaceAnOrderHandler;
import base.net.minisock.handler.GoodsPriceQueryHandler;
import base.okhttp.api.secure.biz.handler.LiveNoblePrivilegeInfoHandler;
import base.okhttp.download.service.DownloadLiveJoinKt;
import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.PriceQueryRsp;
import base.syncbox.model.live.goods.NoblePrivilegeInfo;

import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.data.user.model.Title;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.mall.dialog.MallDialogs;
import com.lanvalix.md.mall.event.GoodsUpdateNotifier;
import com.lanvalix.md.noble.core.NobleDataCenter;
import com.lanvalix.md.noble.dialog.NoblePurchaseDialog;
import com.lanvalix.md.noble.model.NobleData;

import event.bus.annotation.EventSubscribe;

import resource.app.StringRes;

import java.util.List;

import lib.basement.databinding.ActivityNobleCenterBinding;

import libx.android.design.viewpager.tablayout.TabPageChangeHelper;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * 贵族中心界面
 */
public class NobleCenterActivity extends BaseNobleCenterActivity<ActivityNobleCenterBinding> implements MallDialogs.Callback, OnReloadRequestListener {

    private com.lanvalix.md.noble.adapter.NobleTabAdapter tabAdapter;
    private LoadingDialog loadingDialog;
    private NoblePurchaseDialog purchaseDialog;

    /**
     * Set from the intent and used once, by the first handlePriceList, to preselect a price; then
     * zeroed.
     */
    private int pendingDuration;
    private int pendingGoodsCode;
    /**
     * Page to open when no valid goods code is given.
     */
    private int pageIndex;

    public static Intent newIntent(Context context) {
        return new Intent(context, NobleCenterActivity.class);
    }

    /**
     * The page index is mapped to a tab through NobleTabAdapter.getTabIdForPage.
     */
    public static Intent newPageIntent(Context context, int pageIndex) {
        Intent intent = new Intent(context, NobleCenterActivity.class);
        intent.putExtra("pageIndex", pageIndex);
        return intent;
    }

    /**
     * The dialog is created once and reused. It cannot be cancelled by back or an outside touch,
     * so only a price result or an explicit hide closes it.
     */
    private void showLoading(boolean loading) {
        if (loading) {
            if (ObjectUtils.isNull(loadingDialog)) {
                loadingDialog = LoadingDialog.create(this);
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            LoadingDialog.showDialog(loadingDialog);
        } else {
            LoadingDialog.dismissDialog(loadingDialog);
        }
    }

    /**
     * Missing extras default to 0 for goods code and duration and to 1 for the page index. A
     * negative page index also falls back to 1.
     */
    private void readIntentExtras(Intent intent) {
        pendingGoodsCode = intent.getIntExtra("goodsCode", 0);
        pendingDuration = intent.getIntExtra("duration", 0);

        pageIndex = getIntent().getIntExtra("pageIndex", 1);
        if (pageIndex < 0) {
            pageIndex = 1;
        }
    }

    private void setupTabsAndActions(ActivityNobleCenterBinding binding) {
        // Each page change refreshes the action button for that tab's goods code.
        TabPageChangeHelper tabHelper = new TabPageChangeHelper(true) {

            @Override
            protected int getTabId(int position) {
                return tabAdapter.getTabId(position);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateActionButton(position);
            }
        };
        tabHelper.setupWith(binding.idTabLayout);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button opens the purchase dialog with no price preselected.
                showPurchaseDialog(null);
            }
        },binding.idNobleActionBtn);
    }

    /**
     * Works on the current page's goods code. If the code is not a valid noble or has no loaded
     * prices, it shows a network error toast and stops. Missing avatar info triggers a background
     * privilege request, but the dialog still opens. The dialog instance is reused.
     */
    private void showPurchaseDialog(GoodsPrice goodsPrice) {
        if (getViewBinding() == null) return;
        int goodsId = tabAdapter.getTabId(getViewBinding().idViewPager.getCurrentPage());
        if (!Title.isNobleValid(goodsId) || ObjectUtils.isEmpty(getPriceList(goodsId))) {
            ToastUtils.showToast(StringRes.string_load_network_error);
            return;
        }

        NoblePrivilegeInfo privilegeInfo = privilegeInfoAt(goodsId);
        if (ObjectUtils.isNull(privilegeInfo == null? null : privilegeInfo.avatarInfo)) {
            requestPrivileges();
        }
        if (ObjectUtils.isNull(purchaseDialog)) {
            purchaseDialog = new NoblePurchaseDialog();
        }
        purchaseDialog.showPurchase(getSupportFragmentManager(), goodsId, goodsPrice);
    }

    /**
     * Does nothing while the button is hidden, which lasts until the first price response makes it
     * visible. The label reads renew if the user owns this noble and purchase otherwise. When
     * NobleDataCenter has no data for the code, or marks it unavailable, the button is disabled
     * and shows the unavailable text.
     */
    private void updateActionButton(int position) {
        if (getViewBinding() == null) return;
        if (!getViewBinding().idNobleActionBtn.isShown()) return;
        int goodsId = tabAdapter.getTabId(position);
        NobleData nobleData = NobleDataCenter.getNobleData(goodsId);
        if (ObjectUtils.nonNull(nobleData) && nobleData.available) {
            boolean renew = ObjectUtils.isNotNull(nobleGoodsAt(goodsId));
            TextViewUtils.setText(getViewBinding().idNobleActionBtn, renew?StringRes.string_noble_renew : StringRes.string_noble_purchase);
            ViewUtil.setEnabled(getViewBinding().idNobleActionBtn, true);
        } else {
            TextViewUtils.setText(getViewBinding().idNobleActionBtn, StringRes.string_noble_unavailable);
            ViewUtil.setEnabled(getViewBinding().idNobleActionBtn, false);
        }
    }

    //region: super
    @Override
    protected void handlePriceList(PriceQueryRsp priceQueryRsp) {
        // The base class refills the maps first, so getPriceList and nobleGoodsAt below see the
        // new data.
        super.handlePriceList(priceQueryRsp);
        if (getViewBinding() == null) return;

        ViewVisibleUtils.setVisibleGone(getViewBinding().idNobleActionBtn, true);
        updateActionButton(getViewBinding().idViewPager.getCurrentPage());

        showLoading(false);

        // The pending values are copied and cleared, so the automatic open happens only once. For
        // example, with goodsCode valid and duration 30, the tab is selected and the last price
        // whose goods.duration is 30 opens the dialog. If no price matches, no dialog opens.
        int goodsId = pendingGoodsCode;
        int duration = pendingDuration;
        pendingDuration = 0;
        pendingGoodsCode = 0;
        if (Title.isNobleValid(goodsId)) {
            getViewBinding().idTabLayout.setSelectedTab(goodsId);
            List<GoodsPrice> priceList = getPriceList(goodsId);
            if (ObjectUtils.isNotEmpty(priceList)) {
                GoodsPrice goodsPrice = null;
                for (GoodsPrice item : priceList) {
                    if (item.goods.duration == duration) {
                        goodsPrice = item;
                    }
                }
                if (ObjectUtils.isNotNull(goodsPrice)) {
                    showPurchaseDialog(goodsPrice);
                }
            }
        }
        // Sent after every price response, with 0 instead of a specific goods code.
        GoodsUpdateNotifier.notifyUpdate(0);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityNobleCenterBinding binding, @Nullable Bundle savedInstanceState) {
        super.onViewBindingCreated(binding, savedInstanceState);
        // Must run before the tabs are set up, because pageIndex and the pending goods code choose
        // the first tab.
        readIntentExtras(getIntent());
        setupTabsAndActions(binding);

        tabAdapter = new com.lanvalix.md.noble.adapter.NobleTabAdapter(getSupportFragmentManager());
        // The default tab comes from the page index; a valid pending goods code replaces it below.
        int goodsId = tabAdapter.getTabIdForPage(pageIndex);

        binding.idViewPager.setAdapter(tabAdapter);

        // Stays true when the intent has no valid goods code; in that case the pending extras are
        // zeroed and no loading dialog is shown.
        boolean pending = true;
        if (Title.isNobleValid(pendingGoodsCode)) {
            goodsId = pendingGoodsCode;
            pending = false;
        } else {
            pendingDuration = 0;
            pendingGoodsCode = 0;
        }

        // A goods code of -1 means no tab was found for the page, so the tab layout keeps its
        // default selection.
        if (goodsId != -1) {
            binding.idTabLayout.setupWithViewPager(binding.idViewPager, goodsId);
        } else {
            binding.idTabLayout.setupWithViewPager(binding.idViewPager);
        }

        if (!pending) {
            showLoading(true);
        }
    }
    //endregion

    //region: override interface
    @Override
    public void onReloadRequested() {
        pendingGoodsCode = 0;
        pendingDuration = 0;
        showLoading(true);
        requestPriceQuery();
    }
    //endregion

    //region: EventBus
    @EventSubscribe
    public void onNobleBuyCompleteEvent(com.lanvalix.md.mall.event.GoodsBuyCompleteEvent event) {
        // Events without a result are ignored. For any event that has one, the purchase dialog
        // closes whether or not the order succeeded.
        if (ObjectUtils.isNull(event.result)) return;
        if (ObjectUtils.isNotNull(purchaseDialog)) {
            purchaseDialog.dismiss();
        }

        GoodsPlaceAnOrderHandler.Result result = event.result;
        // Stops when the order call failed or returned no response.
        if (!result.flag || !ObjectUtils.isNotNull(result.placeAnOrderRsp)) return;
        if (result.placeAnOrderRsp.rspHead.isSuccess()) {
            int goodsId = result.goodsId.code;
            NoblePrivilegeInfo privilegeInfo = privilegeInfoAt(goodsId);

            // Privilege info may not be loaded yet. In that case the avatar and live join steps
            // are skipped, but both notifications below are still sent.
            if (ObjectUtils.isNotNull(privilegeInfo)) {
                PayStateUtils.updatePrivilegeAvatar(privilegeInfo.avatarInfo);
                DownloadLiveJoinKt.downloadLiveJoin(privilegeInfo.liveJoinInfo, false);
            }

            com.lanvalix.md.mall.event.GoodsKindNotifier.notifyKind(result.goodsId.kind);
            GoodsUpdateNotifier.notifyUpdate(goodsId);
        }
    }

    @EventSubscribe
    @Override
    public void onNoblePrivilegeInfoResult(LiveNoblePrivilegeInfoHandler.Result result) {
        super.onNoblePrivilegeInfoResult(result);
    }

    @EventSubscribe
    @Override
    public void onPriceQueryResult(GoodsPriceQueryHandler.Result result) {
        super.onPriceQueryResult(result);
    }
    //endregion
}
