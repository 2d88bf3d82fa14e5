/*
 * Third-party payment version of the coin screen: page 0 is the third-party coin fragment and page
 * 1 the silver coin fragment. It listens on the event bus for delivery pushes, deliver-request
 * replies and banner replies, accepting the last two only when they are tagged with this page. A
 * successful delivery push records the current coin count, posts a user refresh, and then either
 * finishes with RESULT_OK for request code 451 or shows the delivery dialog. The toolbar title
 * comes from the JustPay extra, cut down to 15 characters.
 */
package com.lanvalix.md.pay.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.data.user.event.UserEventBus;
import com.lanvalix.library.pay.mico.utils.PayLogger;
import com.lanvalix.md.dialog.OrderDialogs;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.pay.fragment.SilverCoinFragment;
import com.lanvalix.md.pay.fragment.ThirdPartyCoinFragment;
import com.lanvalix.md.pay.model.PayResultNotifyEntity;
import com.lanvalix.md.pay.model.TransactionStatus;
import com.lanvalix.md.pay.utils.JustPay;
import com.lanvalix.webpay.handler.DeliverReqHandler;

import event.bus.annotation.EventSubscribe;

import app.res.StringRes;

/**
 * 第三方支付统一页面
 */
public class CoinThirdPartyActivity extends BaseCoinActivity {

    @EventSubscribe
    public void onPayResultNotification(PayResultNotifyEntity entity) {

        if (ObjectUtils.isNull(entity)) {
            return;
        }

        dismissProgress();
        // 出结果
        if (entity.orderResult == TransactionStatus.AllSuccess.value) {
            PayLogger.d("收到发货成功推送:" + entity.toString());

            // Unlike the Google Pay screen, this one reports the new coin balance from the push
            // before posting the user refresh.
            MedalEventReporter.updateCoin(entity.micocoinCurrentNum);
            UserEventBus.post();

            if (requestCode == 451) {
                setResult(RESULT_OK);
                finish();
                return;
            }

            OrderDialogs.showDeliverSuccess(this,entity.micocoinDeliverNum);
        } else {
            PayLogger.d("收到发货失败推送:" + entity.toString());
            OrderDialogs.showDeliverFailed(this, entity.orderId);
            ToastUtils.show(StringRes.string_payment_failed);
        }
    }

    @EventSubscribe
    public void onDeliverResult(DeliverReqHandler.Result result) {
        if (ObjectUtils.isNull(result) || !result.isSenderEqualTo(getPageTag())) {
            return;
        }

        dismissProgress();

        // Success needs the flag, a present header and a successful header; anything else goes to
        // the shared error handler with the result's error code. On success only the loading
        // dialog is closed.
        final boolean flag = result.flag && null != result.headEntity
                && result.headEntity.isSuccess();

        if (!flag) {
            ApiErrorHandler.handleError(result.errorCode);
        }
    }

    @EventSubscribe
    @Override
    public void handleBannerHandlerResult(ApiLiveService.BannerResult result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        super.handleBannerHandlerResult(result);
    }

    @Override
    void setupCoinToolbar() {
        updateToolbarTitle();
    }

    @Override
    PagerAdapter createPagerAdapter() {
        return new ThirdPartyPagerAdapter(getSupportFragmentManager());
    }

    @Override
    void onPageChanged(int position) {
        if(position == 0) {
            showGoldCoinRecordMenu();
        } else {
            showSilverCoinRecordMenu();
        }
    }

    protected void updateToolbarTitle() {
        JustPay justPay = (JustPay) getIntent().getSerializableExtra("justPay");
        String title = ResourceUtils.getString(StringRes.string_recharge_coin);
        if (justPay != null && ObjectUtils.isNotEmpty(justPay.getTitle())) {
            // Titles longer than 15 characters are cut and end with "...": a 20-character title
            // becomes its first 15 characters plus "...", 18 in all, while a 15-character title is
            // shown whole. An empty or missing JustPay title keeps the default recharge title.
            if (justPay.getTitle().length() > 15) {
                title = justPay.getTitle().substring(0, 15) + "...";
            } else {
                title = justPay.getTitle();
            }
        }
        ToolbarUtils.setTitle(toolbar, title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (333 == requestCode && resultCode == RESULT_OK
                && ObjectUtils.isNotNull(data)) {
            Object result = data.getSerializableExtra("result");
            ObjectUtils.isNotNull(result);
        }
    }

    @Override
    protected boolean canShowBanner() {
        return true;
    }

    class ThirdPartyPagerAdapter extends BasePayPagerAdapter {

        public ThirdPartyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            Intent intent = getIntent();
            // Both pages receive the launching intent's extras bundle as their arguments.
            Bundle args = intent.getExtras();
            if (position == 0) {
                return Fragment.instantiate(CoinThirdPartyActivity.this,
                        ThirdPartyCoinFragment.class.getName(), args);
            } else if (position == 1) {
                return Fragment.instantiate(CoinThirdPartyActivity.this,
                        SilverCoinFragment.class.getName(), args);
            }

            return null;
        }
    }
}
