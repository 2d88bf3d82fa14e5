/*
 * Google Pay version of the coin screen: page 0 is the Google Pay coin fragment and page 1 the
 * silver coin fragment, each given the launching intent's extras. Purchase outcomes arrive two
 * ways, as a delivery push through onPayResultNotification and as a consume result through
 * onProductPayResult. Both close the loading dialog, post a user refresh on success, and finish
 * with RESULT_OK when the stored request code is 451. Activity results go to the Google Pay
 * service first, and onDestroy ends any purchase in progress and disposes the price checker before
 * the base teardown.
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
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.data.user.event.UserEventBus;
import com.lanvalix.library.pay.google.utils.GooglePayErrorChecker;
import com.lanvalix.library.pay.google.utils.GooglePayPriceCheckService;
import com.lanvalix.library.pay.google.utils.GooglePayService;
import com.lanvalix.library.pay.mico.utils.PayLogger;
import com.lanvalix.library.pay.mico.utils.ProductPayResult;
import com.lanvalix.md.dialog.OrderDialogs;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.pay.fragment.GooglePayCoinFragment;
import com.lanvalix.md.pay.fragment.SilverCoinFragment;
import com.lanvalix.md.pay.model.PayResultNotifyEntity;
import com.lanvalix.md.pay.model.TransactionStatus;
import com.lanvalix.md.pay.utils.JustPay;
import com.lanvalix.md.pay.utils.PayResultDispatcher;

import event.bus.annotation.EventSubscribe;

import app.res.StringRes;

public class CoinGooglePayActivity extends BaseCoinActivity {


    @EventSubscribe
    public void onPayResultNotification(PayResultNotifyEntity entity) {

        if (ObjectUtils.isNull(entity)) {
            return;
        }

        dismissProgress();
        // 出结果
        PayResultDispatcher.getInstance().dispatch(this, entity);

        if (entity.orderResult == TransactionStatus.AllSuccess.value) {
            PayLogger.log("收到发货成功推送:" + entity);

            UserEventBus.post();

            // With request code 451 the screen closes with RESULT_OK instead of showing the
            // delivery dialog.
            if (451 == requestCode) {
                setResult(RESULT_OK);
                finish();
                return;
            }

            OrderDialogs.showDeliverSuccess(this,entity.micocoinDeliverNum);
        } else {
            PayLogger.log("收到发货失败推送:" + entity);
            OrderDialogs.showDeliverFailed(this, entity.orderId);
            ToastUtils.show(StringRes.string_payment_failed);
        }
    }

    public void onProductPayResult(ProductPayResult result) {
        PayLogger.log("收到 GP Consume 结果");
        dismissProgress();

        if (result.flag) {
            UserEventBus.post();

            if(451 == requestCode){
                setResult(RESULT_OK);
                finish();
                return;
            }
        } else {
            int errorCode = result.errorCode;
            // A failure shows the error dialog only when its code is judged recoverable; other
            // failures only close the loading dialog.
            if (GooglePayErrorChecker.isRecoverable(errorCode)) {
                OrderDialogs.showGooglePayError(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Google pay
        GooglePayService.INSTANCE.finishBuy();
        GooglePayPriceCheckService.INSTANCE.dispose(this);
        super.onDestroy();
    }

    @EventSubscribe
    @Override
    public void handleBannerHandlerResult(ApiLiveService.BannerResult result) {
        // Banner results are broadcast on the bus, so only replies tagged with this page's tag
        // reach the base handler.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        super.handleBannerHandlerResult(result);
    }

    @Override
    void setupCoinToolbar() {
        // Starts with the default recharge title and replaces it with the JustPay title, shown in
        // full, when that title is non-empty.
        ToolbarUtils.setTitle(toolbar, ResourceUtils.getString(StringRes.string_recharge_coin));
        Intent intent = getIntent();
        JustPay justPay = (JustPay)intent.getSerializableExtra("justPay");
        if(justPay != null) {
            String titleText = justPay.getTitle();
            if (titleText != null && titleText.length() > 0) {
                ToolbarUtils.setTitle(toolbar, titleText);
            }
        }
    }

    @Override
    PagerAdapter createPagerAdapter() {
        return new GooglePayPagerAdapter(getSupportFragmentManager());
    }

    @Override
    void onPageChanged(int position) {
        if(position == 0) {
            showGoldCoinRecordMenu();
        } else {
            showSilverCoinRecordMenu();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the Google Pay service takes the result, the base onActivityResult is skipped.
        if (GooglePayService.INSTANCE.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    class GooglePayPagerAdapter extends BasePayPagerAdapter {

        public GooglePayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {

            // Both pages receive the launching intent's extras bundle as their arguments.
            Intent intent = getIntent();
            Bundle args = intent.getExtras();
            if (position == 0) {
                return GooglePayCoinFragment.newInstance(CoinGooglePayActivity.this, args);
            } else if (position == 1) {
                return Fragment.instantiate(CoinGooglePayActivity.this,
                        SilverCoinFragment.class.getName(), args);
            }

            return null;
        }
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String tag) {
        super.onDialogResult(requestCode, which, tag);
    }

    @Override
    protected boolean canShowBanner() {
        return true;
    }
}
