/*
 * Lets the user buy coins through the current pay channel. When the view is created it requests
 * the goods list for the pay type, and the bus handlers that match getPageTag() then render one of
 * two things: a fixed-price grid or a single flexible-price card. Picking a grid item or the card
 * places an order. A successful order response opens the returned pay URL through
 * openThirdPartyWebPay. Each request shows the loading indicator, and the matching response
 * handler dismisses it. A first-purchase user event clears the grid and reloads it. The balance
 * text is refreshed on resume and on any user event.
 */
package com.lanvalix.md.pay.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.sys.link.LinkOpener;
import base.sys.stat.utils.live.LiveStatLogger;
import base.sys.stat.utils.live.LiveOrderStat;
import base.sys.web.WebUrlUtils;
import base.widget.activity.BaseActivity;

import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.data.user.event.MDUpdateUserType;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.data.user.event.UserEventBus;
import com.lanvalix.ui.pay.adapter.GoodsListAdapter;
import com.lanvalix.library.pay.mico.utils.PayLogger;
import com.lanvalix.md.dialog.OrderDialogs;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.pay.model.PayType;
import com.lanvalix.md.pay.model.GoodsDesc;
import com.lanvalix.webpay.handler.GoodsListHandler;
import com.lanvalix.webpay.handler.OrderReqHandler;

import core.net.api.request.PayApi;
import core.common.log.Logger;
import core.app.config.AppConfig;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lib.basement.R;
import lib.basement.databinding.FragmentPayCoinBinding;
import lib.basement.databinding.IncludePayFlexibleCoinBinding;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class ThirdPartyCoinFragment extends BaseCoinFragment<FragmentPayCoinBinding> {
    private GoodsListAdapter goodsAdapter;
    private RecyclerView goodsRecyclerView;
    private TextView balanceTv;
    private View flexibleCoinView;
    private TextView flexibleDescView;
    private TextView flexiblePriceView;
    /**
     * Goods from a non-fixed-price response. It is set in onGoodsListResponse and ordered when the
     * flexible card is tapped, and it stays null until such a response arrives.
     */
    private GoodsDesc flexibleGoods;

    /**
     * Returns a new list with at most one item dropped. It finds the first isDefault item. While
     * pay state is active, that default item is removed. Otherwise the first non-default item with
     * the same non-empty price is removed. Example: a default at "0.99" and another item at
     * "0.99", with the state inactive, means the second item is dropped. The passed list is
     * modified in place as well.
     */
    private List<GoodsDesc> filterGoods(List<GoodsDesc> goodsDescList) {
        List<GoodsDesc> result = new ArrayList<>();
        // A null or empty input yields an empty list and no filtering.
        if (ObjectUtils.isEmpty(goodsDescList)) {
            return result;
        }
        GoodsDesc defaultGoods = null;
        for (GoodsDesc goods : goodsDescList) {
            if (goods.isDefault) {
                defaultGoods = goods;
                break;
            }
        }
        if (ObjectUtils.isNotNull(defaultGoods)) {
            if (PayStateUtils.isPayStateActive()) {
                goodsDescList.remove(defaultGoods);
            } else {
                for (GoodsDesc goods : goodsDescList) {
                    if (!goods.isDefault &&
                            ObjectUtils.isNotEmptyString(goods.price) &&
                            ObjectUtils.isNotEmptyString(defaultGoods.price) &&
                            defaultGoods.price.equals(goods.price)) {
                        goodsDescList.remove(goods);
                        // Breaking right after remove keeps the for-each loop from throwing
                        // ConcurrentModificationException, and it also limits removal to one
                        // duplicate.
                        break;
                    }
                }
            }
        }
        result.addAll(goodsDescList);
        return result;
    }

    /**
     * The pay type is read from getJustPay() on each call, so requests use whatever value it
     * reports at that moment.
     */
    private int getPayType2() {
        return getJustPay().getPayType();
    }

    private void onOrderCreated(OrderReqHandler.Result result) {
        PayLogger.d("下单成功, 订单号:" + result.orderId + " 支付页面:" + result.orderUrl);
        // An order without a pay URL cannot be opened, so it is reported as a payment failure
        // instead.
        if (ObjectUtils.isEmptyString(result.orderUrl)) {
            ToastUtils.show(R.string.string_payment_failed);
            return;
        }
        openThirdPartyWebPay(result.orderId, result.orderUrl);
    }

    private void onFlexibleCoinClicked() {
        // A tap before any non-fixed-price response has arrived does nothing.
        if (ObjectUtils.isNotNull(flexibleGoods)) {
            placeOrder(flexibleGoods);
        }
    }

    private void refreshBalance() {
        TextViewUtils.setText(balanceTv, "" + MedalEventReporter.getCoins());
    }

    /**
     * Sends an order request tagged with getPageTag(). The reply arrives in onOrderResponse, which
     * dismisses the loading indicator shown here.
     */
    private void placeOrder(GoodsDesc goods) {
        if (ObjectUtils.isNull(goods)) {
            PayLogger.d("无效(null)的商品信息");
            return;
        }
        // The extra order stat is reported only for the PayPal checkout pay type.
        if (getPayType2() == PayType.PayPalCheckout.value) {
            LiveOrderStat.report("NPP_ORDER", goods.id);
        }
        PayLogger.d("开始下单:" + goods);
        showLoading();
        PayApi.requestOrder(getPageTag(), getPayType2(), goods);
    }

    protected void hideFlexibleCoin() {
        flexibleCoinView.setVisibility(View.GONE);
    }

    protected void hideGoodsList() {
        ViewVisibleUtils.setVisibleGone(goodsRecyclerView, false);
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentPayCoinBinding mBinding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(mBinding, savedInstanceState, inflater);

        balanceTv = mBinding.idBalanceLl.idBalanceTv;
        flexibleCoinView = mBinding.idFlexibleCoinCv.getRoot();
        IncludePayFlexibleCoinBinding flexibleCoinBinding = mBinding.idFlexibleCoinCv;
        flexibleDescView = flexibleCoinBinding.flexibleDescTv;
        flexiblePriceView = flexibleCoinBinding.flexiblePriceTv;
        ViewUtil.setOnClickListener(view -> onFlexibleCoinClicked(), flexibleCoinView);

        refreshBalance();

        ViewUtil.setOnClickListener(v -> AppConfig.openCustomerService(getActivity()), mBinding.idPayCustomServiceLl);
        ViewUtil.setOnClickListener(v -> LinkOpener.open(getActivity(), WebUrlUtils.buildUrl("/mobile/help/item/416")), mBinding.paymentIssueTv);

        goodsRecyclerView = mBinding.giftPayList;
        goodsRecyclerView.setFocusable(false);
        // Adds 2dp on the left and right of every item, so neighbouring items end up 4dp apart.
        goodsRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int spacing = ResourceUtils.dpToPx(2.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(spacing, 0, spacing, 0);
            }
        });
        // 商品列表item选中回调
        goodsAdapter = new GoodsListAdapter(getActivity(), new GoodsListAdapter.OnGoodsSelectedListener() {
            @Override
            public void onGoodsSelected(GoodsDesc goods) {
                // A failure while logging or ordering is caught and logged, so a bad item cannot
                // crash the click handler.
                try {
                    LiveStatLogger.logEvent(String.valueOf(goods.id), goods.sku);
                    placeOrder(goods);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error(e);
                }
            }
        });
        goodsRecyclerView.setAdapter(goodsAdapter);

        PayLogger.d("请求支付方式对应商品列表");
        // The loading indicator is dismissed in onGoodsListResponse once the tagged reply arrives.
        showLoading();
        PayApi.requestGoodsList(getPageTag(), getPayType2());
    }

    protected void showFlexibleCoin(String desc, String price) {
        flexibleCoinView.setVisibility(View.VISIBLE);
        TextViewUtils.setText(flexibleDescView, desc);
        TextViewUtils.setText(flexiblePriceView, price);
    }

    protected void showGoodsList() {
        ViewVisibleUtils.setVisibleGone(goodsRecyclerView, true);
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        showLoading();
        PayApi.requestGoodsList(getPageTag(), getPayType2());
    }

    @Subscribe
    public void onGoodsListResponse(GoodsListHandler.Result result) {
        // Other pages post on the same bus. Only replies sent for this page's tag are handled, and
        // for any other reply the loading state is left untouched.
        if (ObjectUtils.isNull(result) || !result.isSenderEqualTo(getPageTag())) {
            return;
        }
        dismissLoading();
        if (!result.flag) {
            PayLogger.d("无法获取商品列表:" + result);
            showNetworkError();
            return;
        }
        if (ObjectUtils.isEmpty(result.goodsDescEntityList)) {
            PayLogger.d("获取到空的商品列表:" + result);
            showEmptyView();
            return;
        }
        showContentView();
        // A non-fixed-price reply uses only its first item, shown as the flexible card. Any other
        // items are ignored.
        if (!result.isFixedPrice) {
            PayLogger.d("获取到零售商品列表:" + result.goodsDescEntityList);
            hideGoodsList();
            GoodsDesc goods = result.goodsDescEntityList.get(0);
            flexibleGoods = goods;
            showFlexibleCoin(goods.description, goods.price);
        } else {
            PayLogger.d("获取到标准商品列表:" + result.goodsDescEntityList);
            showGoodsList();
            hideFlexibleCoin();
            // The grid gets the filtered copy, with the duplicate of the default item removed
            // according to the pay state.
            goodsAdapter.updateDatas(filterGoods(result.goodsDescEntityList), false);
        }
    }

    @Subscribe
    public void onOrderResponse(OrderReqHandler.Result result) {
        if (ObjectUtils.isNull(result) || !result.isSenderEqualTo(getPageTag())) {
            return;
        }
        dismissLoading();
        if (!result.flag) {
            PayLogger.d("下单失败:" + result.toString());
            // Result code 3009 gets a dedicated dialog, which requires the host activity to be a
            // BaseActivity. Other failures, or a missing header, get a generic toast.
            if (result.rspHeadEntity != null && result.rspHeadEntity.code == 3009) {
                OrderDialogs.showOrderFailedDialog((BaseActivity) getActivity());
            } else {
                ToastUtils.show(R.string.string_order_failed);
            }
            return;
        }
        onOrderCreated(result);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBalance();
    }

    @Subscribe
    public void onUserFirstTimePurchaseEvent(UserUpdateEvent event) {
        // Only USER_FIRST_PAY updates trigger a reload. The adapter is cleared first so old items
        // are not shown while the new list loads. goodsAdapter is null until the view binding is
        // created.
        if (ObjectUtils.isNotNull(event) && event.isUpdateType(MDUpdateUserType.USER_FIRST_PAY)) {
            PayLogger.d("用户首充成功, 刷新商品列表");
            if (ObjectUtils.isNotNull(goodsAdapter)) {
                goodsAdapter.clear();
            }
            // Customer-service visibility is refreshed before the reload, since the user's pay
            // status has just changed.
            updateCustomServiceVisibility();
            reloadData();
        }
    }

    @Subscribe
    public void onUserProfileUpdateEvent(UserEventBus event) {
        // Any user event refreshes the balance, whatever its contents.
        refreshBalance();
    }
}
