/*
 * Lets the user pick a payment method for a coin purchase. The first list comes from the
 * "payTypeList" parcelable argument. A retry re-requests the methods with PayApi.requestPayTypes,
 * and the reply is handled in onPayTypeResponse. Choosing a method writes its title and type into
 * the JustPay from getJustPay. Google Pay is then launched directly and every other type opens
 * CoinThirdPartyActivity. When a reply holds only Google Pay, it is launched at once and the host
 * activity finishes without a transition.
 */
package com.lanvalix.md.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes2;

import base.common.utils.ObjectUtils;
import base.sys.app.AppChannelUtils;
import base.sys.stat.utils.live.PayStatUtils;

import com.lanvalix.data.user.event.UserEventBus;
import com.lanvalix.library.pay.mico.utils.PayLogger;
import com.lanvalix.md.pay.model.PayType;
import com.lanvalix.md.pay.model.PayTypeEntity;
import com.lanvalix.md.pay.utils.PayUtils;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.view.pay.adapter.PayTypeAdapter;
import com.lanvalix.webpay.handler.PayTypeHandler;

import core.net.api.request.PayApi;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.FragmentPayTypeListBinding;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class PayTypeListFragment extends BaseCoinFragment<FragmentPayTypeListBinding> {

    private RecyclerView payTypeList;

    private PayTypeAdapter payTypeAdapter;

    private TextView balanceTextView;

    private void selectPayType(PayTypeEntity entity) {
        if (ObjectUtils.isNull(entity)) {
            return;
        }
        PayLogger.d("选择了支付方式:" + entity);

        // Each getJustPay call returns the cached argument object, so the setters here and below
        // act on the one instance that is passed on.
        getJustPay()
                .setTitle(entity.title)
                .setPayType(entity.type);

        // Google Pay is launched with recharge-only and animation on and silver-coin-first off.
        // The statistic logs the fixed value 20000 instead of entity.type.
        if (entity.type == PayType.GooglePay.value) {
            // 如果是 GooglePay, 则直接发起支付
            getJustPay()
                    .setRechargeOnly(true)
                    .setAnim(true)
                    .setSilverCoinFirst(false);
            PayUtils.startGooglePay(getActivity(), getJustPay());

            PayStatUtils.trackPayTypeSelected(20000);
        } else {
            PayStatUtils.trackPayTypeSelected(entity.type);
            // startCoinThirdPartyActivity uses the JustPay request code to decide whether a result
            // is expected.
            startCoinThirdPartyActivity(getJustPay());
        }
    }

    private void refreshBalance() {
        TextViewUtils.setText(balanceTextView, "" + MedalEventReporter.getCoins());
    }

    private void showPayTypes(List<PayTypeEntity> entityList) {
        // An empty list shows the empty panel and makes no request; fresh data only comes from a
        // retry through reloadData.
        if (ObjectUtils.isEmpty(entityList)) {
            showEmptyView();
        } else {
            showContentView();
            ViewVisibleUtils.setVisibleInvisible(payTypeList, true);
            payTypeAdapter.setItems(entityList, false);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentPayTypeListBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(binding, savedInstanceState, inflater);

        payTypeList = binding.payTypeList;
        balanceTextView = binding.includePayBalanceHeader.idBalanceTv;
        refreshBalance();

        payTypeAdapter = new PayTypeAdapter(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag under payType_Tag carries the entity; a view without it
                // is ignored.
                PayTypeEntity payTypeEntity = ViewUtil.getViewTag(v, IdRes2.payType_Tag, PayTypeEntity.class);
                if (ObjectUtils.isNotNull(payTypeEntity)) {
                    selectPayType(payTypeEntity);
                }
            }
        });

        payTypeList.setLayoutManager(new LinearLayoutManager(getContext()));
        payTypeList.setAdapter(payTypeAdapter);

        List<PayTypeEntity> payTypeEntityList = new ArrayList<>();
        if (getArguments() != null) {
            ArrayList<PayTypeEntity> _list = getArguments().getParcelableArrayList("payTypeList");
            // A missing or empty argument list leaves payTypeEntityList empty, which shows the
            // empty panel.
            if (_list != null && !_list.isEmpty()) {
                payTypeEntityList.addAll(_list);
            }
        }
        showPayTypes(payTypeEntityList);
    }

    @Override
    protected void reloadData() {
        showLoading();
        PayApi.requestPayTypes(getPageTag(), getJustPay());
    }

    @com.squareup.otto.Subscribe
    public void onPayTypeResponse(PayTypeHandler.Result result) {

        if (ObjectUtils.isNull(result)) {
            return;
        }
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // On restricted channels PayPalCheckout is removed before the emptiness check, so a reply
        // with only that method ends on the empty panel.
        if (AppChannelUtils.isRestricted() && ObjectUtils.isNotEmpty(result.payTypeEntityList)) {
            // 去除 PayPalCheckout 支付方式
            List<PayTypeEntity> payTypeEntities = new ArrayList<>();
            for (PayTypeEntity entity : result.payTypeEntityList) {
                if (entity.type != PayType.PayPalCheckout.value) {
                    payTypeEntities.add(entity);
                }
            }
            // The filtered list replaces the field on the result object itself, and the checks
            // below use it.
            result.payTypeEntityList = payTypeEntities;
        }
        dismissLoading();

        // A false flag shows the network error even when methods were returned; a true flag with
        // no methods shows the empty panel.
        if (!result.flag || ObjectUtils.isEmpty(result.payTypeEntityList)) {

            if (!result.flag) {
                PayLogger.d("查询支付方式结果 false, 展示网络错误界面");
                showNetworkError();
            } else if (ObjectUtils.isEmpty(result.payTypeEntityList)) {
                PayLogger.d("支付方式列表为空, 展示No Goods界面");
                showEmptyView();
            }
            return;
        }

        showContentView();
        PayLogger.d("有可用的支付方式:" + result.payTypeEntityList);
        // A reply holding only Google Pay skips the list. JustPay is reset to an empty title with
        // recharge-only and silver-coin-first off, Google Pay is launched, and the host closes
        // with a zero-duration transition.
        if (result.payTypeEntityList.size() == 1 && result.payTypeEntityList.get(0).type == PayType.GooglePay.value) {
            PayLogger.d("仅有 GP 支付");
            getJustPay()
                    .setTitle("")
                    .setSilverCoinFirst(false)
                    .setRechargeOnly(false)
                    .setPayType(PayType.GooglePay.value);
            PayUtils.startGooglePay(getActivity(), getJustPay());
            getActivity().overridePendingTransition(0, 0);
            getActivity().finish();
        } else {
            // With two or more methods, or a single method other than Google Pay, the list is
            // shown for the user to choose.
            ViewVisibleUtils.setVisibleInvisible(payTypeList, true);
            payTypeAdapter.setItems(result.payTypeEntityList, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The coin balance may have changed while another screen was in front.
        refreshBalance();
    }

    @com.squareup.otto.Subscribe
    public void onUserProfileUpdateEvent(UserEventBus event) {
        refreshBalance();
    }
}
