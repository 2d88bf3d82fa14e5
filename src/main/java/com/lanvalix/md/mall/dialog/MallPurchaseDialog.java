/*
 * A purchase dialog for one mall item. showWithPresets stores the item and an optional preset
 * duration and shows the dialog, and onViewCreated queries prices for the item as vehicle goods. A
 * matching reply replaces the content with a coin MallPriceFragment. A status layout shows
 * loading, failure with a reload button that repeats the query, or normal content. The returned
 * request id is kept so that only the latest reply for this page is accepted; onAttach and
 * onDetach reset it, and onDetach also clears the item and presets.
 */
package com.lanvalix.md.mall.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import base.common.utils.ObjectUtils;
import base.image.widget.MicoImageView;
import base.net.minisock.handler.GoodsPriceQueryHandler;
import base.syncbox.model.live.goods.GoodsKind;
import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.GoodsPurchaseCurrency;
import base.syncbox.model.live.goods.PriceQueryRsp;

import com.lanvalix.md.mall.MallPriceFragment;
import com.lanvalix.md.mall.model.MallItem;
import com.lanvalix.md.noble.dialog.BasePurchaseDialog;

import lib.image.loader.ImageLoader3;
import data.biz.api.goods.GoodsApi;
import event.bus.annotation.EventSubscribe;

import res.base.IdRes2;
import res.base.LayoutRes2;

import java.util.List;

import widget.ui.view.MultiStatusLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class MallPurchaseDialog extends BasePurchaseDialog {

    /**
     * Holds -1 until a query has been sent.
     */
    private long queryRequestId = -1;
    private int presetDuration;
    /**
     * Mode 0 means presetDuration should be preselected in the price list; any other mode,
     * including -1, preselects nothing.
     */
    private int presetDurationMode;

    private MultiStatusLayout statusLayout;
    private MallItem mallItem;

    /**
     * Prices are always offered in coin here. The preset duration is passed on only in mode 0;
     * otherwise -1 disables preselection.
     */
    private MallPriceFragment createPriceFragment(List<GoodsPrice> prices) {
        Bundle args = new Bundle();
        args.putInt("type", GoodsPurchaseCurrency.Coin.code);

        MallPriceFragment priceFragment = new MallPriceFragment();
        priceFragment.setArguments(args);
        priceFragment.setGoodsDuration(presetDurationMode == 0 ? presetDuration : -1);
        priceFragment.setPrices(prices);
        priceFragment.setMallItem(mallItem);

        return priceFragment;
    }

    private boolean isResultForRequest(GoodsPriceQueryHandler.Result result, long requestId) {
        return result.isSenderEqualTo(getPageTag()) && result.reqId == requestId;
    }

    private void queryPrices() {
        // Without an item there is nothing to query, and the status layout is left unchanged.
        if(ObjectUtils.isNull(mallItem)){
            return;
        }

        statusLayout.setCurrentStatus(MultiStatusLayout.Status.Loading);

        // Each call overwrites the stored id, so a reply to an earlier query is ignored
        // afterwards.
        queryRequestId = GoodsApi.queryPrices(getPageTag(), GoodsKind.Vehicle.code, mallItem.getGoodsId());
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_shopmall_purchase;
    }

    @Override
    protected void initViews(View root, @NonNull LayoutInflater inflater) {

        statusLayout = root.findViewById(IdRes2.id_multi_status_layout);
        MicoImageView summaryImage = root.findViewById(IdRes2.id_summary_img_miv);

        super.initViews(root, inflater);

        ViewUtil.setOnClickListener(this, root.findViewById(IdRes2.id_reload_iv));

        // A missing item shows an empty name and an empty image URL.
        TextViewUtils.setText(nameView, ObjectUtils.isNull(mallItem) ? "" : mallItem.getName());
        String imgUrl = ObjectUtils.isNull(mallItem) ? "" : mallItem.getImageUrl();
        ImageLoader3.displayImage(imgUrl, summaryImage);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        queryRequestId = -1;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == IdRes2.id_reload_iv) {
            queryPrices();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        queryRequestId = -1;
        presetDuration = -1;
        presetDurationMode = -1;
        mallItem = null;
    }

    @EventSubscribe
    public void onMallPricesQueryResult(GoodsPriceQueryHandler.Result result) {

        // Ignored once the item has been cleared by onDetach, or when the reply belongs to another
        // page or an older query.
        if(ObjectUtils.isNull(mallItem))
            return;

        if (!isResultForRequest(result, queryRequestId)) {
            return;
        }

        if (!result.flag) {
            statusLayout.setCurrentStatus(MultiStatusLayout.Status.Failed);
            return;
        }

        PriceQueryRsp rsp = result.priceQueryRsp;

        // A successful reply without a body is treated like an empty price list.
        List<GoodsPrice> prices = ObjectUtils.isNull(rsp) ? null : rsp.prices;

        statusLayout.setCurrentStatus(MultiStatusLayout.Status.Normal);
        if (ObjectUtils.isNotEmpty(prices)) {
            replaceFragment(createPriceFragment(filterPositivePrices(prices)));

            // Presets are cleared after the first fragment is built, so a later reload does not
            // preselect again.
            presetDuration = -1;
            presetDurationMode = -1;

        } else {
            showNoPriceHint(getContext());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        queryPrices();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    public void showForItem(FragmentManager activity, MallItem mallItem) {
        showWithPresets(activity, mallItem, -1, -1, -1);
    }

    public void showWithPresets(FragmentManager activity, MallItem mallItem, int vehicleId, int duration, int mode) {
        // A null item shows nothing. Presets are stored before show because onViewCreated starts
        // the query and reads them.
        if (ObjectUtils.isNull(mallItem)) {
            return;
        }
        this.mallItem = mallItem;
        presetDurationMode = mode;
        presetDuration = duration;
        show(activity, "MallPurchase");
    }

    private void showNoPriceHint(Context context) {
    }
}
