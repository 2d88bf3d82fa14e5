/*
 * Shows the store's goods in a two-column pull-to-refresh grid and opens a purchase dialog for a
 * tapped item. A refresh requests all goods under this page's tag, and the matching result event
 * fills the adapter and sets the empty, normal or failed status. Goods id, price day and type
 * passed in the arguments are held until the first non-empty load, which opens that item's dialog
 * with those presets and then clears them. A purchase-complete event closes the dialog and tells
 * the parent page.
 */
package com.lanvalix.md.mall.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.LiveAllGoodsHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;

import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.mall.event.ShopMallBuyCompleteEvent;
import com.lanvalix.md.mall.adapter.MallGoodsAdapter;
import com.lanvalix.md.mall.dialog.MallPurchaseDialog;
import com.lanvalix.md.mall.model.MallItem;

import base.okhttp.api.secure.biz.service.BaseApiUserService;

import event.bus.annotation.EventSubscribe;

import java.util.List;

import lib.basement.R;
import lib.basement.databinding.FragmentLiveStoreBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;

public class LiveStoreFragment extends BaseVBFragment<FragmentLiveStoreBinding> implements View.OnClickListener {
    private MallGoodsAdapter adapter;
    /**
     * Created on first use and reused for every item; dropped in onDestroy.
     */
    private MallPurchaseDialog purchaseDialog;
    /**
     * Preset purchase values from the arguments; -1 means no preset, and openPendingGoods resets
     * all three to -1 after their single use.
     */
    private int goodsId = -1;
    private int priceDay;
    private int goodsType;


    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.string_shopping_mall);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Reset before reading so that values from an earlier attach are not kept when arguments
        // are absent.
        goodsId = -1;
        priceDay = -1;
        goodsType = -1;
        final Bundle args = getArguments();
        if (ObjectUtils.nonNull(args)) {
            // Missing keys fall back to -1, the same marker as no preset.
            goodsId = args.getInt("goodsId", -1);
            priceDay = args.getInt("priceday", -1);
            goodsType = args.getInt("type", -1);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentLiveStoreBinding vb, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater layoutInflater) {
        super.onViewBindingCreated(vb, savedInstanceState, layoutInflater);
        TextView textView = vb.getRoot().findViewById(R.id.id_livestore_empty_tv);
        TextViewUtils.setText(textView, R.string.string_livestore_empty_tips);
        // swipeLayout comes from the base class; the grid uses 2 columns plus the decoration from
        // createItemDecoration.
        NiceRecyclerView recyclerView = swipeLayout.getRecyclerView();
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setSpanCount(2);
        // The fragment is passed as the click listener, so clicks on buy buttons and item views
        // arrive in onClick.
        adapter = new MallGoodsAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int itemId = view.getId();
        // Both the buy button and the whole item view open the dialog; the item is read from the
        // view's tag, and a tag that is not a MallItem is ignored.
        if ((itemId == R.id.id_buy_tv || itemId == R.id.shop_item_view)) {
            Object object = view.getTag();
            if (object instanceof MallItem)
                showPurchaseDialog((MallItem) object);
        }
    }

    private void openPendingGoods(List<MallItem> items) {
        // With goodsId 12 and a loaded list holding an item whose id is 12, that item opens with
        // the presets; if no item matches, a not-exists toast is shown instead.
        if (this.goodsId != -1) {
            MallItem goodsItem = null;
            for (MallItem item : items) {
                if (item.getGoodsId() == this.goodsId) {
                    goodsItem = item;
                    break;
                }
            }
            if (ObjectUtils.isNotNull(goodsItem)) {
                showPurchaseDialogWithParams(goodsItem, goodsId, priceDay, goodsType);
            } else {
                ToastUtils.show(R.string.string_goods_not_exists);
            }
        }
        // Cleared whether or not an item was found, so later refreshes never reopen the dialog.
        goodsId = -1;
        priceDay = -1;
        goodsType = -1;
    }

    private void showPurchaseDialog(MallItem item){
        // Lazily created; the same dialog instance serves both plain and preset opens.
        if (ObjectUtils.isNull(this.purchaseDialog)) this.purchaseDialog = new MallPurchaseDialog();
        this.purchaseDialog.showForItem(getChildFragmentManager(), item);
    }

    private void showPurchaseDialogWithParams(MallItem item, int goodId, int priceDate, int goodsType){
        if (ObjectUtils.isNull(this.purchaseDialog)) this.purchaseDialog = new MallPurchaseDialog();
        this.purchaseDialog.showWithPresets(getChildFragmentManager(), item, goodId, priceDate, goodsType);
    }

    @EventSubscribe
    public void onLiveAllGoodsHandler(LiveAllGoodsHandler.Result result) {
        // Only results sent with this page's tag, as in onRefresh, are handled.
        if (result.isSenderEqualTo(getPageTag())) {
            if (ObjectUtils.isNotNull(swipeLayout, adapter)) {
                if (result.getFlag()) {
                    final List<MallItem> items = result.getVehicleList();
                    swipeLayout.finishRefresh();
                    // The list is handed over through postData and applied later in onData, so the
                    // null check is repeated there.
                    swipeLayout.postData(new NiceSwipeRefreshLayout.DataCallback<List<MallItem>>(items) {
                        @Override
                        protected void onData(List<MallItem> data) {
                            if (ObjectUtils.isNotNull(swipeLayout, adapter)) {
                                adapter.updateDatas(data, false);
                                if (adapter.isEmpty()) {
                                    swipeLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
                                } else {
                                    swipeLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                                    // The preset only runs once the list has items; an empty
                                    // result leaves it pending for the next load.
                                    openPendingGoods(data);
                                }
                            }
                        }
                    });
                } else {
                    // On failure an already-filled list stays on screen; the failed status appears
                    // only when nothing is loaded.
                    swipeLayout.finishRefresh();
                    if (adapter.isEmpty()) {
                        swipeLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Tagging the request with the page tag lets onLiveAllGoodsHandler pick out its own reply;
        // user info is refreshed alongside.
        ApiLiveService.requestAllGoods(getPageTag());
        BaseApiUserService.requestUserInfo();
    }

    @EventSubscribe
    public void onShopMallBuyCompleteEvent(ShopMallBuyCompleteEvent event) {
        // Each step is skipped when its object is null, so the event is harmless when no dialog
        // was opened or no parent page is set.
        if (ObjectUtils.isNotNull(this.purchaseDialog)) {
            this.purchaseDialog.dismiss();
        }
        if (ObjectUtils.isNotNull(this.parentPage)) {
            this.parentPage.onPurchaseCompleted();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference makes the next open build a fresh dialog.
        this.purchaseDialog = null;
    }
}
