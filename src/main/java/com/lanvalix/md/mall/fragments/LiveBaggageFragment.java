/*
 * Shows the live-room backpack for goods of kinds 1, 2, 10, 8 and 7, and turns item clicks into
 * stop, use and purchase flows. A stop or use click shows a hint dialog and parks the server
 * request in pendingDialogAction. onDialogResult runs that request only on a positive answer to
 * one of its listed request codes. A confirmed equip also parks a success dialog in
 * pendingEquipAction, which onGoodsActionHandlerResult runs after the server reports the equip
 * succeeded. Purchase clicks open the noble or vehicle purchase dialog using data loaded by the
 * base class, and a successful action or purchase reloads the list through resetLazyLoad.
 */
package com.lanvalix.md.mall.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.BaggageQueryHandler;
import base.net.minisock.handler.GoodsActionHandler;
import base.net.minisock.handler.GoodsPriceQueryHandler;
import base.okhttp.api.secure.biz.handler.LiveNoblePrivilegeInfoHandler;
import base.okhttp.download.service.DownloadLiveJoinKt;
import base.syncbox.model.live.goods.GoodsAction;
import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsItem;
import base.syncbox.model.live.goods.NoblePrivilegeInfo;
import base.sys.stat.utils.live.LiveStatUtils;
import base.widget.activity.BaseActivity;

import com.live.util.LiveLogger;
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.data.user.model.Title;
import com.lanvalix.md.dialog.GoodsDialogs;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.mall.adapter.BaggageAdapter;
import com.lanvalix.md.mall.event.GoodsBuyCompleteEvent;
import com.lanvalix.md.mall.utils.MallGoodsUtils;
import com.lanvalix.md.mall.event.ShopMallBuyCompleteEvent;
import com.lanvalix.md.mall.model.MallItem;
import com.lanvalix.md.noble.NobleDataProvider;

import data.biz.api.goods.GoodsApi;

import event.bus.annotation.EventSubscribe;

import java.util.List;

import lib.basement.R;
import lib.basement.databinding.FragmentLiveBaggageBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

/**
 * <p> 直播间 - 背包界面
 */
public class LiveBaggageFragment extends BaseBaggageFramgent implements View.OnClickListener,
        NobleDataProvider, GoodsClickListener.Callback {

    /**
     * Created in onViewBindingCreated. The baggage result handler calls it without a null check on
     * its failure branch.
     */
    private BaggageAdapter goodsAdapter;
    /**
     * Server request waiting for the user to confirm the current hint. It is cleared on every new
     * stop or use click and whenever it is taken, so a late confirm never runs an older item's
     * request.
     */
    private Runnable pendingDialogAction;
    /**
     * Success dialog for an equip. It is set only when a confirmed equip request is sent, and it
     * is run or dropped by the next action result.
     */
    private Runnable pendingEquipAction;

    public void onDialogResult(int requestCode, DialogWhich which) {
        switch (requestCode) {
            case 700:
            case 711:
            case 703:
            case 704:
            case 705:

            case 744:
            case 745:
            case 746:
            case 747:
                // The action is taken and cleared for any button, so a negative or cancelled
                // answer discards it. Only a positive answer runs it.
                Runnable action = pendingDialogAction;
                pendingDialogAction = null;
                if (ObjectUtils.isNotNull(action) && which == DialogWhich.DIALOG_POSITIVE) {
                    action.run();
                }
                break;
            case 502:
                // A positive answer to dialog 502 only closes the noble purchase dialog. Request
                // codes not listed here are ignored.
                if (which == DialogWhich.DIALOG_POSITIVE && ObjectUtils.isNotNull(noblePurchaseDialog)) {
                    noblePurchaseDialog.dismiss();
                }
                break;
        }
    }

    public void reloadBaggage() {
        // Reloads through the base lazy-load reset rather than calling requestBaggage directly.
        resetLazyLoad(true);
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentLiveBaggageBinding binding,
                                        @Nullable Bundle savedInstanceState,
                                        @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(binding, savedInstanceState, inflater);
        ViewUtil.setOnClickListener(this,
                binding.getRoot().findViewById(R.id.id_livestore_empty_go_btn));

        NiceRecyclerView recyclerView = swipeLayout.getRecyclerView();
        // Adds 10dp of bottom padding. Clipping is turned off so items also draw inside that
        // padding and past their bounds.
        recyclerView.setPadding(0, 0, 0, ResourceUtils.dpToPx(10.0f));
        recyclerView.setClipChildren(false);
        recyclerView.setClipToPadding(false);
        recyclerView.setLinearVertical();

        // Item clicks reach this fragment through the GoodsClickListener.Callback methods below.
        goodsAdapter = new BaggageAdapter(getContext(), new GoodsClickListener(this));
        recyclerView.setAdapter(goodsAdapter);
    }

    @Override
    public void onGoodsItemClick( @NonNull GoodsItem item, @NonNull GoodsId goodsId, String source) {
        // Both pending actions are cleared first, so a hint left open for an earlier item cannot
        // fire for this one. Kinds without a case return with nothing pending.
        pendingEquipAction = null;
        pendingDialogAction = null;
        final int kind = goodsId.kind;
        // 1: noble, 2: vehicle
        switch (kind) {
            case 1:
                GoodsDialogs.showNobleStopHint((BaseActivity) getActivity());
                break;
            case 2:
                GoodsDialogs.showVehicleStopHint((BaseActivity) getActivity());
                break;
            case 10:
                GoodsDialogs.showMedalStopHint((BaseActivity) getActivity());
                break;
            case 8:
                GoodsDialogs.showRoomVipHint((BaseActivity) getActivity(), true);
                break;
            case 7:
                GoodsDialogs.showEnterEffectHint((BaseActivity) getActivity(), true);
                break;
            default:
                return;
        }
        // The stop request is built now and sent only after a positive answer. It uses action code
        // 2, while use sends code 1.
        pendingDialogAction = new Runnable() {
            @Override
            public void run() {
                pendingDialogAction = null;
                // The loading indicator stays until onGoodsActionHandlerResult hides it.
                showLoading(true, false);
                switch (kind) {
                    case 1:
                    case 2:
                    case 8:
                    case 7:
                        GoodsApi.requestGoodsAction(getPageTag(), goodsId, 2);
                        break;
                    case 10:
                        // Kind 10 goes through the medal request with the click source. The other
                        // four kinds share requestGoodsAction.
                        GoodsApi.requestMedalAction(getPageTag(), goodsId, 2, source);
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.string_backpack);
    }

    @Override
    public void onGoodsPurchase( @NonNull GoodsItem item, @NonNull GoodsId goodsId, String source) {
        // Kind 1 opens the noble purchase by code. Kind 2 shows a toast instead of the dialog when
        // MallGoodsUtils says the vehicle does not exist. Other kinds do nothing.
        switch (goodsId.kind) {
            case 1:
                handleNoblePurchase(goodsId.code);
                break;
            case 2:
                if (!MallGoodsUtils.isVehicleExist(goodsId.code)) {
                    ToastUtils.showToast(R.string.string_goods_not_exists);
                    return;
                }
                showPurchaseVehicleDialog(item, goodsId);
                break;
        }
    }

    @Override
    public void onGoodsEquip( @NonNull GoodsItem item, @NonNull GoodsId goodsId, String source) {
        // Takes the same branches as onGoodsPurchase, so equipping from here opens a purchase
        // dialog.
        switch (goodsId.kind) {
            case 1:
                handleNoblePurchase(goodsId.code);
                break;
            case 2:
                if (!MallGoodsUtils.isVehicleExist(goodsId.code)) {
                    ToastUtils.showToast(R.string.string_goods_not_exists);
                    return;
                }
                showPurchaseVehicleDialog(item, goodsId);
                break;
        }
    }

    @Override
    public void onGoodsUse(@NonNull GoodsItem item, @NonNull GoodsId goodsId, String source) {
        pendingEquipAction = null;
        pendingDialogAction = null;
        final int kind = goodsId.kind;
        // Kind 10 skips the hint and sends the equip (action 1) at once. Its success dialog comes
        // from the medal branch of onGoodsActionHandlerResult rather than from pendingEquipAction.
        switch (kind) {
            case 1:
                GoodsDialogs.showNobleEquipHint((BaseActivity) getActivity());
                break;
            case 2:
                GoodsDialogs.showVehicleEquipHint((BaseActivity) getActivity());
                break;
            case 10:
                showLoading(true, false);
                GoodsApi.requestMedalAction(getPageTag(), goodsId, 1, source);
                return;
            case 8:
                GoodsDialogs.showRoomVipHint((BaseActivity) getActivity(), false);
                break;
            case 7:
                GoodsDialogs.showEnterEffectHint((BaseActivity) getActivity(), false);
                break;
            default:
                return;
        }
        pendingDialogAction = new Runnable() {
            @Override
            public void run() {
                pendingDialogAction = null;
                showLoading(true, false);
                // The success dialog is parked before the request goes out, so it is ready when
                // the action result arrives.
                prepareEquipAction(kind, item);
                switch (kind) {
                    case 1:
                    case 2:
                        GoodsApi.requestGoodsAction(getPageTag(), goodsId, 1);
                        break;
                    case 8:
                    case 7:
                        // Cases 8 and 7 share this branch. Only the statistics call differs, and
                        // both then send requestEffectAction with the item's equip extra.
                        if (7 == kind) {
                            LiveStatUtils.statEnterEffectEquip(3);
                        } else {
                            LiveStatUtils.statRoomVipEquip(3);
                        }
                        GoodsApi.requestEffectAction(getPageTag(), goodsId, 1, item.getEquipExtra());
                        break;
                }
            }
        };
    }

    private void prepareEquipAction(int kind, GoodsItem goodsItem) {
        // Runs at most once: it clears itself, and the result handler also clears the field before
        // running it.
        pendingEquipAction = new Runnable() {
            @Override
            public void run() {
                pendingEquipAction = null;
                switch (kind) {
                    case 1:
                    case 2:
                        // Kinds 1 and 2 start downloading the item's car join info before the
                        // success dialog. Kinds 7 and 8 only show their dialog.
                        DownloadLiveJoinKt.downloadLiveJoin(goodsItem.getCarJoinInfo(), false);

                        if (kind == 2) {
                            GoodsDialogs.showVehicleEquipSuccess((BaseActivity) getActivity());
                        } else {
                            GoodsDialogs.showNobleEquipSuccess((BaseActivity) getActivity());
                        }
                        break;
                    case 7:
                        GoodsDialogs.showEnterEffectEquipSuccess((BaseActivity) getActivity());
                        break;
                    case 8:
                        GoodsDialogs.showRoomVipEquipSuccess((BaseActivity) getActivity());
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 直播间购买座驾弹窗
     */
    private void showPurchaseVehicleDialog(GoodsItem item, GoodsId goodsId) {
        // Copies the backpack item into a MallItem so the shared mall purchase dialog can show it.
        MallItem model = new MallItem();
        model.setGoodsId(goodsId.code);
        model.setName(item.getName());
        model.setImageUrl(item.getImageUrl());
        model.setDesc(item.getDesc());
        model.setEffect(item.getCarJoinInfo());
        mallPurchaseDialog.showForItem(getChildFragmentManager(), model);
        LiveLogger.INSTANCE.d("onPurchaseVehicleClick:" + goodsId);
    }

    private void handleNoblePurchase(int nobleCode) {
        // An invalid noble code, or a level with no loaded price list, ends with a network error
        // toast and no dialog.
        if (!Title.isNobleValid(nobleCode)) {
            ToastUtils.showToast(R.string.string_load_network_error);
            return;
        }
        if (!ObjectUtils.isEmpty(getPriceList(nobleCode))) {
            NoblePrivilegeInfo privilegeInfo = privilegeInfoAt(nobleCode);
            PrivilegeAvatarInfo avatarInfo = privilegeInfo == null ? null : privilegeInfo.avatarInfo;
            // The dialog opens even when the privilege info or its avatar is missing, and only
            // then is a privilege request attempted. The base class sends it only while its
            // privilege state is 0.
            noblePurchaseDialog.showPurchase(getChildFragmentManager(), nobleCode, null);
            // 特权资源缺失时重新请求
            if (ObjectUtils.isNull(avatarInfo)) {
                requestNoblePrivilegeInfo();
            }
        } else {
            ToastUtils.showToast(R.string.string_load_network_error);
        }
    }

    @Override
    @EventSubscribe
    public void onNoblePrivilegeInfoResult(LiveNoblePrivilegeInfoHandler.Result result) {
        super.onNoblePrivilegeInfoResult(result);
    }

    @Override
    @EventSubscribe
    public void onPriceQueryResult(GoodsPriceQueryHandler.Result result) {
        super.onPriceQueryResult(result);
    }

    @Override
    @EventSubscribe
    public void onBaggageQueryResult(BaggageQueryHandler.Result result) {
        // The base handler does not check the sender, so this override filters by page tag before
        // delegating.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        super.onBaggageQueryResult(result);

        if (ObjectUtils.isNotNull(swipeLayout)) {
            if (result.flag) {
                // Gathers all five kinds in this order, which is the order the adapter receives
                // them. The result is null when the map is empty.
                List<GoodsItem> nobles = collectGoodsByKinds(1, 2, 10, 8, 7);
                // Without a running refresh the list is applied directly. During a refresh, the
                // refresh is finished first and the list is handed over through postData.
                if (!swipeLayout.isRefreshing()) {
                    updateGoodsList(nobles);
                } else {
                    swipeLayout.finishRefresh();
                    swipeLayout.postData(new NiceSwipeRefreshLayout.DataCallback<List<GoodsItem>>(nobles) {
                        @Override
                        protected void onData(List<GoodsItem> goodsItems) {
                            updateGoodsList(goodsItems);
                        }
                    });
                }
            } else {
                swipeLayout.finishRefresh();
                // Failed is shown only when nothing is on screen, so an older list stays visible
                // after a failed reload.
                if (goodsAdapter.isEmpty()) {
                    swipeLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
                }
            }
        }
    }

    private void updateGoodsList(List<GoodsItem> goodsList) {
        // Null checks cover a call that arrives before the view binding is created.
        if (ObjectUtils.isNotNull(swipeLayout, goodsAdapter)) {
            goodsAdapter.updateDatas(goodsList, false);
            if (goodsAdapter.isEmpty()) {
                swipeLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
            } else {
                swipeLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The refresh button restarts the pull-to-refresh. The empty-state button switches the
        // host to tab 0 when a tabHost exists.
        if (viewId == R.id.id_load_refresh) {
            swipeLayout.startRefresh();
        } else if (viewId == R.id.id_livestore_empty_go_btn) {
            if (ObjectUtils.isNotNull(tabHost)) {
                tabHost.selectTab(0);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Goes through requestBaggage, which drops the call while a query is in flight.
        requestBaggage();
    }

    @EventSubscribe
    public void onShopMallBuyCompleteEvent(ShopMallBuyCompleteEvent result) {
        // The purchase dialog is closed and the backpack reloaded so the bought item appears.
        dismissPurchaseDialog(false);
        resetLazyLoad(true);
    }
    @EventSubscribe
    public void onNobleBuyCompleteEvent(GoodsBuyCompleteEvent result){
        dismissPurchaseDialog(true);
        resetLazyLoad(true);
    }

    /**
     * 装备动作结束之后
     */
    @EventSubscribe
    public void onGoodsActionHandlerResult(GoodsActionHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        final int kind = result.goodsId.kind;
        // Loading is hidden for every result sent by this page, success or failure.
        showLoading(false, false);
        if (result.flag) {
            // Any successful action reloads the list so the equipped or stopped state updates.
            resetLazyLoad(true);
            switch (kind) {
                case 1:
                case 2:
                case 8:
                case 7:
                    // Only an equip result runs the parked success dialog. A stop success shows
                    // nothing more.
                    if (result.mAction == GoodsAction.ActEquip.getCode()) {
                        Runnable dialogTask = pendingEquipAction;
                        pendingEquipAction = null;
                        if (ObjectUtils.isNotNull(dialogTask)) {
                            dialogTask.run();
                        }
                    }
                    break;
                case 10:
                    if (result.mAction == GoodsAction.ActEquip.getCode()) {
                        // The wearing medal becomes the result's title on equip and an empty
                        // string on stop.
                        MedalEventReporter.updateWearingMedal(result.goodsTitle);
                        GoodsDialogs.showMedalEquipSuccess((BaseActivity) getActivity());
                    } else if (result.mAction == GoodsAction.ActStop.getCode()) {
                        MedalEventReporter.updateWearingMedal("");
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (kind) {
                case 1:
                case 2:
                case 8:
                case 7:
                    // A failed action drops the parked success dialog so a later result cannot
                    // show it.
                    this.pendingEquipAction = null;
                    break;
            }
            ToastUtils.showToast(R.string.string_failed);
        }
    }
}
