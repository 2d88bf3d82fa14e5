/*
 * Converts diamonds using a grid of exchange options that is loaded once, when the binding is
 * created. A tapped option goes to security-password verification with action 2. The resulting
 * event checks the balance, stores pendingExchange and shows a confirm dialog. A positive answer
 * to that dialog, msgId 452, sends the exchange request behind a loading dialog that cannot be
 * cancelled. Server results come back as bus events filtered by this page's tag. Success refreshes
 * the balance and shows a success dialog, and the screen finishes when the caller tag is 1; a
 * failure goes to IncomeErrorHandler.
 */
package com.lanvalix.md.income;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.IdRes2;
import app.res.StringRes;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.DiamondExchangeConfigHandler;
import base.okhttp.api.secure.biz.handler.DiamondExchangeHandler;
import base.okhttp.api.secure.biz.service.ApiExchangeService;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.common.old.bill.MyBillsActivity;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.dialog.IncomeDialogs;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.income.adapter.ExchangeAdapter;
import com.lanvalix.md.income.model.DiamondExchange;
import com.lanvalix.md.pay.security.SecurityPasswordHelper;
import com.lanvalix.md.pay.security.event.SecurityPasswordIgnoreEvent;
import com.lanvalix.launcher.ActivityLauncher;

import event.bus.annotation.EventSubscribe;

import lib.basement.databinding.ActivityExchangeBinding;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.TextViewUtils;

public class ExchangeActivity extends BaseMixToolbarVBActivity<ActivityExchangeBinding> implements View.OnClickListener {

    ExchangeAdapter adapter;
    /**
     * Set only after the balance check passes; onDialogResult takes it and clears it.
     */
    DiamondExchange pendingExchange;
    LoadingDialog loadingDialog;
    /**
     * Read from the "tag" intent extra, with 0 as the default; a value of 1 closes the screen
     * after a successful exchange.
     */
    private int callerTag;

    private void initViews(ActivityExchangeBinding vb) {
        vb.idLoadStatusLayout.setPlaceViewId(IdRes2.id_loading_fl, -1);

        // Created up front and not cancelable, so once shown it stays up until the exchange result
        // dismisses it.
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        vb.idTbActionShowBill.setOnClickListener(this);

        adapter = new ExchangeAdapter(this);

        vb.idGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops rapid repeat taps, so one tap starts only one password verification.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Action 2 is the code that onSecurityPasswordIgnoreEvent waits for; the option is
                // handed over as is.
                SecurityPasswordHelper.verify(ExchangeActivity.this, 2, adapter.getItem(position));
            }
        });
        vb.idGridView.setAdapter(adapter);
    }

    private void loadExchangeConfig() {
        // If the binding is missing, no config is requested, but the password helper is still
        // initialised below.
        if (ObjectUtils.nonNull(getBinding())){
            getBinding().idLoadStatusLayout.showLoading();
            ApiExchangeService.loadExchangeConfig(this.getPageTag());
        }
        SecurityPasswordHelper.init();
    }

    private void updateBalance(){
        // The balance comes from the locally stored value, not from a server result.
        long balance = MedalEventReporter.getDiamondBalance();
        if (ObjectUtils.nonNull(getBinding())){
            TextViewUtils.setText(getBinding().idDiamondNumTv, String.valueOf(balance));
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityExchangeBinding binding, @Nullable Bundle savedInstanceState) {
        initViews(binding);
        loadExchangeConfig();
        callerTag = getIntent().getIntExtra("tag", 0);
    }

    @Override
    public void onClick(View v) {
        int _viewId = v.getId();
        if (_viewId == IdRes2.id_tb_action_show_bill) {
            ActivityLauncher.start(this, MyBillsActivity.class);
        }
    }

    @EventSubscribe
    public void onDiamondExchangeConfigHandlerResult(DiamondExchangeConfigHandler.Result result){
        if (!result.isSenderEqualTo(getPageTag())){
            return;
        }
        if (ObjectUtils.isNull(getBinding())){
            return;
        }
        // Loading is hidden even on failure; a failed result leaves the grid as it was.
        getBinding().idLoadStatusLayout.hideLoading();
        if (result.getFlag()) {
            updateBalance();
            adapter.updateData(result.getDiamondExchanges());
        }
    }

    @EventSubscribe
    public void onDiamondExchangeHandlerResult(DiamondExchangeHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())){
            return;
        }
        // Dismissed before any other check, so the blocking dialog closes on success and on
        // failure; this handler does not check the binding.
        LoadingDialog.dismiss(loadingDialog);
        if (result.getFlag()) {
            updateBalance();
            IncomeDialogs.showExchangeSuccess(this);
            if (callerTag == 1) {
                finish();
            }
        } else {
            IncomeErrorHandler.handleExchangeError(result);
        }
    }


    @EventSubscribe
    public void onSecurityPasswordIgnoreEvent(SecurityPasswordIgnoreEvent event) {
        int action = event.getType();
        // Only action 2 is handled, the code this class passes to verify.
        if (action == 2) {
            // Cleared first, so a failed check leaves no stale option for the confirm dialog.
            pendingExchange = null;
            DiamondExchange exchange = event.getData(DiamondExchange.class);
            if (ObjectUtils.isNull(exchange)) {
                return;
            }

            long amount = exchange.getDiamond();
            // Example: an option of 80 diamonds with a balance of 50 shows the not-enough toast;
            // with a balance of 100 it shows a confirm for 80.
            if (amount > MedalEventReporter.getDiamondBalance()) {
                ToastUtils.showToast(StringRes.string_balance_not_enough);
            } else {
                pendingExchange = exchange;
                IncomeDialogs.showExchangeConfirm(this, (int) amount);
            }

        }
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = createToolbarBuilder();
        builder.applyDefaults();
        return builder.build();
    }

    @Override
    public void onDialogResult(int msgId, DialogWhich which, String content) {

        // Security-password dialogs are handled first; if the helper consumes the result, it does
        // not reach the exchange confirm.
        if (SecurityPasswordHelper.handleDialogResult(this, msgId, which)) {
            return;
        }

        if (452 == msgId) {
            // The pending option is taken and cleared before the answer is checked, so a negative
            // answer also discards it.
            DiamondExchange exchange = pendingExchange;
            pendingExchange = null;
            if (which == DialogWhich.DIALOG_POSITIVE) {
                if (!ObjectUtils.isNull(exchange)) {
                    LoadingDialog.show(loadingDialog);
                    // Sends the option id with its diamond count and price, both cast to int.
                    ApiExchangeService.exchangeDiamond(
                            this.getPageTag(),
                            exchange.getId(),
                            (int) exchange.getDiamond(),
                            (int) exchange.getPrice());
                }
            }
        }
    }

}
