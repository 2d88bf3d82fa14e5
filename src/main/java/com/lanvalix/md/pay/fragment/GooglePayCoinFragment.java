/*
 * Coin store screen that sells goods through Google Play billing. On view creation it shows the
 * loader, requests the goods list under this fragment's page tag and prepares GooglePayHelper.
 * Replies arrive through Otto @Subscribe methods, and each one ignores results sent for other page
 * tags. The goods list is filtered into the adapter and its items are passed to
 * queryProductDetails. A click starts GooglePayHelper.startPay, an order reply launches billing,
 * and pay results are forwarded to the CoinGooglePayActivity given to newInstance. The balance
 * shown comes from MedalEventReporter and is refreshed on resume and on user events.
 */
package com.lanvalix.md.pay.fragment;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes2;
import app.res.StringRes;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.sys.stat.utils.live.GoodsStatUtils;
import base.sys.stat.utils.live.PayStatUtils;
import base.sys.utils.LawDisplayUtils;
import base.sys.web.WebNavigator;
import base.sys.web.WebUrlUtils;
import base.widget.activity.BaseActivity;

import com.lanvalix.data.user.event.MDUpdateUserType;
import com.lanvalix.data.user.event.UserEventBus;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.library.pay.mico.utils.GiftPayModel;
import com.lanvalix.library.pay.mico.utils.GooglePayHelper;
import com.lanvalix.library.pay.mico.utils.GooglePayLaunchCallback;
import com.lanvalix.library.pay.mico.utils.PayLogger;
import com.lanvalix.library.pay.mico.utils.ProductDetailResult;
import com.lanvalix.library.pay.mico.utils.ProductIdResult;
import com.lanvalix.library.pay.mico.utils.ProductPayResult;
import com.lanvalix.md.dialog.OrderDialogs;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.pay.activity.CoinGooglePayActivity;
import com.lanvalix.md.pay.model.PayType;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.view.pay.adapter.GiftPayAdapter;
import com.lanvalix.webpay.handler.DeliverReqHandler;
import com.lanvalix.webpay.handler.GPGoodsListHandler;
import com.lanvalix.webpay.handler.OrderReqHandler;

import core.app.config.AppConfig;
import core.common.log.Logger;
import core.net.api.request.PayApi;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.FragmentPayCoinBinding;

import widget.nice.rv.FeaturedRecyclerView;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class GooglePayCoinFragment extends BaseCoinFragment<FragmentPayCoinBinding> {

    private GiftPayAdapter goodsAdapter;
    /**
     * Set only in newInstance; while it is null, onProductPayResult forwards nothing.
     */
    private CoinGooglePayActivity payActivity;
    private TextView balanceTextView;
    private TextView lawDisplayView;
    private TextView lawNotationView;

    /**
     * A null model returns before the loader is shown. The page tag is passed so that reply events
     * can be matched back to this fragment through isSenderEqualTo.
     */
    private void startGooglePay(GiftPayModel pay, boolean isSubscribe) {
        PayLogger.d("开始进行支付流程");
        if (ObjectUtils.isNull(pay)) {
            return;
        }
        showLoading();
        GooglePayHelper.startPay(getPageTag(), pay, getJustPay().getSource());
    }

    // PayStateUtils.isPayStateActive() 时移除特殊商品, 否则移除一个与特殊商品同价的普通商品
    private List<GiftPayModel> filterGiftPayModels(List<GiftPayModel> giftPayModelList) {
        // Returns a new list but removes items from the list passed in; both callers pass a fresh
        // copy, so the caller's data is untouched.
        List<GiftPayModel> resultList = new ArrayList<>();
        if (ObjectUtils.isEmpty(giftPayModelList)) {
            return resultList;
        }

        GiftPayModel specialGoods = null;
        // Only the first special item found is considered.
        for (GiftPayModel giftPayModel : giftPayModelList) {
            if (giftPayModel.isSpecial) {
                specialGoods = giftPayModel;
                break;
            }
        }

        if (ObjectUtils.isNotNull(specialGoods)) {
            boolean hasPaid = PayStateUtils.isPayStateActive();
            // With an active pay state the special item is dropped. Otherwise one regular item
            // with the same price is dropped: for a special at "4.99" and regulars "1.99", "4.99",
            // "4.99", only the first "4.99" regular goes.
            if (hasPaid) {
                giftPayModelList.remove(specialGoods);
            } else {
                for (GiftPayModel item : giftPayModelList) {
                    if (!item.isSpecial && ObjectUtils.isNotEmptyString(item.price)
                            && ObjectUtils.isNotEmptyString(specialGoods.price) && item.price.compareTo(specialGoods.price) == 0) {
                        giftPayModelList.remove(item);
                        // Breaking right after remove stops the for-each from stepping over the
                        // changed list, which would throw ConcurrentModificationException.
                        break;
                    }
                }
            }
        }

        resultList.addAll(giftPayModelList);
        return resultList;
    }

    private void setupLawLinks(@NonNull FragmentPayCoinBinding binding) {
        lawDisplayView = binding.textLawDisplay;
        lawNotationView = binding.textLawNotation;

        // When the feature is off, both links are gone, but the click listener and underline below
        // are still applied.
        boolean shouldShow = LawDisplayUtils.isLawDisplayEnabled();
        ViewVisibleUtils.setVisibleGone(shouldShow, lawDisplayView, lawNotationView);

        ViewUtil.setOnClickListener((view) -> {

            // Rapid repeat taps are dropped so only one web page opens.
            if (ClickUtil.isFastClick()) {
                return;
            }

            if (view.getId() == IdRes2.text_law_display) {
                String linkUrl = WebUrlUtils.buildUrl("/op/1498.html");
                WebNavigator.open(getActivity(), linkUrl);
            } else if (view.getId() == IdRes2.text_law_notation) {
                String linkUrl = WebUrlUtils.buildUrl("/op/1497.html");
                WebNavigator.open(getActivity(), linkUrl);
            }

        }, lawNotationView, lawDisplayView);
        // OR-ing in the underline flag keeps the paint's existing flags.
        lawDisplayView.getPaint().setFlags(lawDisplayView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        lawNotationView.getPaint().setFlags(lawNotationView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static GooglePayCoinFragment newInstance(CoinGooglePayActivity payActivity, Bundle bundle) {
        // Fragment.instantiate sets the bundle as the fragment's arguments, which is where
        // BaseCoinFragment reads "justPay".
        GooglePayCoinFragment fragment = (GooglePayCoinFragment) Fragment.instantiate(payActivity, GooglePayCoinFragment.class.getName(), bundle);
        fragment.payActivity = payActivity;
        return fragment;
    }

    private void refreshBalance() {
        // The empty-string concatenation turns the coin count into text.
        TextViewUtils.setText(balanceTextView, "" + MedalEventReporter.getCoins());
    }

    private void updateGoodsAdapter(List<GiftPayModel> giftPayModelList) {
        // Before the view is created there is no adapter, and the update is skipped.
        if (!ObjectUtils.isNull(goodsAdapter)) {
            List<GiftPayModel> newGiftPayModelList = new ArrayList<>();
            for (GiftPayModel item : giftPayModelList) {
                // Hidden items are dropped before the special-item filter, so a hidden special
                // item never causes a regular item to be removed.
                if (item.isVisible) {
                    newGiftPayModelList.add(item);
                }
            }
            newGiftPayModelList = filterGiftPayModels(newGiftPayModelList);
            goodsAdapter.updateDatas(newGiftPayModelList, false);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentPayCoinBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(binding, savedInstanceState, inflater);

        balanceTextView = binding.idBalanceLl.idBalanceTv;
        refreshBalance();

        FeaturedRecyclerView recyclerView = binding.giftPayList;
        ViewUtil.setOnClickListener((view) -> {
            AppConfig.openCustomerService(getActivity());
        }, binding.idPayCustomServiceLl);

        ViewUtil.setOnClickListener((view) -> {
            openPaymentHelp();
        }, binding.paymentIssueTv);

        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed once for the decoration instance.
            final int spacing = ResourceUtils.dpToPx(2.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets 2dp left and right, so neighbours sit 4dp apart, with no vertical
                // offset.
                outRect.set(spacing, 0, spacing, 0);
            }
        });

        goodsAdapter = new GiftPayAdapter(getActivity(), new GiftPayAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(GiftPayModel model) {
                // A failure in tracking or starting the payment is logged and the click is
                // otherwise ignored.
                try {
                    PayStatUtils.trackGoodsClick(model.goodsId, model.title);
                    // 直接进行支付流程
                    GooglePayCoinFragment.this.startGooglePay(model, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(e);
                }
            }
        });
        recyclerView.setAdapter(goodsAdapter);

        // The loader is dismissed in onGoodsListResponse when the reply for this page tag arrives.
        showLoading();
        GoodsStatUtils.trackGoodsList();
        PayApi.requestGoodsList(getPageTag());
        // Prepared once here, before any goods item can be clicked.
        GooglePayHelper.prepare();

        setupLawLinks(binding);
    }

    @Override
    protected void reloadData() {
        // The base implementation is empty, so this only re-requests the list.
        super.reloadData();
        showLoading();
        GoodsStatUtils.trackGoodsList();
        PayApi.requestGoodsList(getPageTag());
    }

    @com.squareup.otto.Subscribe
    public void onDeliverResult(DeliverReqHandler.Result result) {
        if (ObjectUtils.isNull(result)) {
            return;
        }
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        PayLogger.d(getJustPay().toString());
        dismissLoading();
        // Success needs both the flag and a successful header; a missing header counts as failure.
        boolean isSuccess = result.flag && result.headEntity != null && result.headEntity.isSuccess();
        if (!isSuccess) {
            // The extra log is only for Google Pay deliveries; every failure still goes to
            // ApiErrorHandler with its error code.
            if (result.payType == PayType.GooglePay.value) {
                PayLogger.d("GP请求发货失败:" + result);
            }
            ApiErrorHandler.handleError(result.errorCode);
        }
    }

    @com.squareup.otto.Subscribe
    public void onGoodsListResponse(GPGoodsListHandler.Result result) {
        if (ObjectUtils.isNull(result)) {
            return;
        }
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // Dismissed before branching, so the loader clears on error, empty and success alike.
        dismissLoading();

        if (!result.flag) {
            PayLogger.d("无法获取商品列表:" + result);
            showNetworkError();
            return;
        }

        List<GiftPayModel> dataList = result.giftPayModelList;
        if (ObjectUtils.isEmpty(dataList)) {
            PayLogger.d("GP商品列表为空" + result);
            showEmptyView();
            return;
        }

        showContentView();
        PayLogger.d("获取到 GP 商品列表:" + dataList);

        // The filter mutates its input, hence the copy. The adapter gets its own visibility and
        // special filtering through updateGoodsAdapter. The product-details query gets this list,
        // which is special-filtered but still holds hidden items.
        List<GiftPayModel> newDataList = filterGiftPayModels(new ArrayList<>(dataList));

        GoodsStatUtils.trackGoodsList();
        updateGoodsAdapter(dataList);
        GooglePayHelper.queryProductDetails(getActivity(), newDataList);
    }


    @com.squareup.otto.Subscribe
    public void onOrderResponse(OrderReqHandler.Result orderResult) {
        if (ObjectUtils.isNull(orderResult)) {
            return;
        }
        if (!orderResult.isSenderEqualTo(getPageTag())) {
            return;
        }
        // Dialogs and billing need a BaseActivity host; any other host stops here.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        dismissLoading();

        if (!orderResult.flag) {
            PayLogger.d("下单失败:" + orderResult);
            // Server code 3009 shows the repeat-order dialog; any other failure shows the generic
            // order-failed toast.
            if (orderResult.rspHeadEntity != null &&
                    orderResult.rspHeadEntity.code == 3009) {
                OrderDialogs.showRepeatOrderDialog(baseActivity);
            } else {
                ToastUtils.showToast(StringRes.string_order_failed);
            }
            return;
        }

        PayLogger.d("下单成功, 订单号:" + orderResult.orderId);
        // Billing launches only when the order carries a product id result; otherwise nothing more
        // happens after the log.
        if (ObjectUtils.isNotNull(orderResult.productIdResult)) {

            ProductIdResult pResult = orderResult.productIdResult;

            GooglePayHelper.launchBilling(pResult, baseActivity, new GooglePayLaunchCallback(baseActivity, pResult, getPageTag()) {
                @Override
                public void onResult(boolean flag) {
                    PayLogger.d("onGooglePayGetPid:" + flag);
                    if (flag) {
                        // Every adapter item whose goodsId matches the order is tracked; the loop
                        // does not stop at the first match.
                        List<GiftPayModel> dataList = goodsAdapter.getDataList();
                        for (GiftPayModel model : dataList) {
                            String goodsId = model.goodsId;
                            if (goodsId != null && goodsId.equals(orderResult.goodsId)) {
                                PayStatUtils.trackProductIdReceived(getJustPay().getSource(), orderResult.goodsId, model.title, model.price);
                            }
                        }
                    }
                }
            });
        }
    }

    @com.squareup.otto.Subscribe
    public void onProductDetailResult(ProductDetailResult result) {
        if (goodsAdapter != null) {
            // Redraws every row so that the details fetched by GooglePayHelper appear.
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @com.squareup.otto.Subscribe
    public void onProductPayResult(ProductPayResult result) {
        // Only results for this page are forwarded, and only when newInstance supplied the
        // activity.
        if (result.isSenderEqualTo(getPageTag()) && payActivity != null) {
            payActivity.onProductPayResult(result);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The coin balance may have changed while another screen was in front.
        refreshBalance();
    }

    @com.squareup.otto.Subscribe
    public void onUserFirstTimePurchaseEvent(UserUpdateEvent event) {
        if (ObjectUtils.isNotNull(event)) {
            // Only the first-payment update acts. It clears the list and requests it again so the
            // goods are rebuilt, and it re-evaluates the customer-service entry, which depends on
            // hasPayed.
            if (event.isUpdateType(MDUpdateUserType.USER_FIRST_PAY)) {
                showLoading();
                if (goodsAdapter != null) {
                    goodsAdapter.clear();
                }
                PayApi.requestGoodsList(getPageTag());
                updateCustomServiceVisibility();
            }
        }
    }

    @com.squareup.otto.Subscribe
    public void onUserProfileUpdateEvent(UserEventBus event) {
        refreshBalance();
    }
}
