/*
 * Shows the diamond balance and a grid of cash-out options, and withdraws one option after a
 * security-password step and a confirm dialog. Server results come back as bus events, and each
 * handler ignores events whose sender is not this page's tag. The config result sets cashoutStatus
 * and tapLink and fills the bound-account row. A tapped option either goes to password
 * verification with action 3 or opens tapLink. The password event checks the balance, stores
 * pendingDrawcash and shows the confirm dialog. That dialog's answer, msgId 454, takes
 * pendingDrawcash and sends the withdrawal request.
 */
package com.lanvalix.md.income;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.IdRes2;
import app.res.StringRes;

import base.biz.account.ui.AccountInfoShowActivity;
import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.handler.DiamondDrawcashConfigHandler;
import base.okhttp.api.secure.biz.handler.DiamondDrawcashHandler;
import base.okhttp.api.secure.biz.service.ApiExchangeService;
import base.sys.link.LinkOpener;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.dialog.IncomeDialogs;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.income.adapter.DrawcashAdapter;
import com.lanvalix.md.income.model.DiamondDrawcash;
import com.lanvalix.md.pay.security.SecurityPasswordHelper;
import com.lanvalix.md.pay.security.event.SecurityPasswordIgnoreEvent;
import com.lanvalix.route.CoinExchangeHelper;
import com.lanvalix.router.MedalRouter;

import core.common.log.Logger;

import event.bus.annotation.EventSubscribe;

import java.lang.ref.WeakReference;

import lib.basement.databinding.ActivityCashOutBinding;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class CashOutActivity extends BaseMixToolbarVBActivity<ActivityCashOutBinding> implements View.OnClickListener {

    DrawcashAdapter adapter;
    /**
     * Handed to the platform-change screen from onClick; nothing in this class reassigns it, so it
     * stays PAYONEER here.
     */
    CashOutWay cashOutWay = CashOutWay.PAYONEER;

    /**
     * Link from the config result, opened when cash-out is not enabled; if it is empty, a tap only
     * shows the no-account toast.
     */
    private String tapLink;
    /**
     * Stays false until a config result with flag true arrives, so taps before that open tapLink
     * or toast instead of starting verification.
     */
    private boolean cashoutStatus;
    /**
     * Set only after the balance check passes in onSecurityPasswordIgnoreEvent; onDialogResult
     * reads it and clears it.
     */
    private DiamondDrawcash pendingDrawcash;
    /**
     * Used by the bind-phone callback handed to IncomeErrorHandler, which can run after the
     * request returns; get() may yield null.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Read from the "tag" intent extra, with 0 as the default; a value of 1 makes a successful
     * withdrawal close this screen.
     */
    private int callerTag;

    LoadingDialog loadingDialog;

    /**
     * Creates the dialog on first use and reuses it after that. Back can cancel it, but a touch
     * outside cannot; it is hidden again when the withdrawal result arrives.
     */
    private void showLoading(boolean showing) {
        if (showing) {
            if (ObjectUtils.isNull(loadingDialog)) {
                loadingDialog = LoadingDialog.create(this);
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            LoadingDialog.show(loadingDialog);
        } else {
            LoadingDialog.dismiss(loadingDialog);
        }
    }

    private void initViews(ActivityCashOutBinding vb) {
        vb.idLoadStatusLayout.setPlaceViewId(IdRes2.id_loading_fl, -1);

        ViewUtil.setOnClickListener(this,
                vb.idTbActionShowHistory,
                vb.idBankAccountLl,
                vb.idPlatformChangeLl);

        // 底部提示语
        TextViewUtils.setText(vb.idBottomTipsTv, ResourceUtils.getFormattedString(StringRes.string_cashout_bottom_tips, ResourceUtils.getString(StringRes.app_contact_email)));

        // 商品选择列表
        adapter = new DrawcashAdapter(this);
        vb.idGridView.setAdapter(adapter);
        vb.idGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops rapid repeat taps, so a double tap cannot start two password verifications
                // for the same option.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                onCashOutItemSelected(adapter.getItem(position));
            }
        });

        // 银行卡信息
        ViewVisibleUtils.setVisibleGone(vb.idBankAccountLl, false);
    }

    private void onCashOutItemSelected(DiamondDrawcash item) {
        if (ObjectUtils.isNull(item)) {
            return;
        }

        // The code 3 passed to verify is the action that onSecurityPasswordIgnoreEvent waits for.
        if (cashoutStatus) {
            // 进入密码的验证
            SecurityPasswordHelper.verify(CashOutActivity.this, 3, item);
        } else {
            if (!ObjectUtils.isEmpty(tapLink)){
                LinkOpener.openLink(this,tapLink);
            } else {
                ToastUtils.showToast(StringRes.string_cashout_account_none);
            }
        }
    }

    private void loadConfig(){
        if (ObjectUtils.isNull(getBinding())){
            return;
        }
        // The onDiamondDrawcashConfigHandlerResult handler hides this loading state whether the
        // request succeeded or failed.
        getBinding().idLoadStatusLayout.showLoading();
        ApiExchangeService.loadDrawcashConfig(getPageTag());
    }

    /**
     * Decides what the account row shows. If either the link or the info is empty, or the info
     * equals "Bank Account" in any letter case, the row shows the generic bank_account text with
     * an empty link. Example: info "Bank Account" with link "x" gives the generic text and "".
     * Otherwise the row shows the info, and the link goes into the view tag that onClick reads.
     */
    private void updateBindAccount(String bindInfo, String bindLink) {
        // 是否显示绑定提示
        Logger.d("CashOutConfig:"+cashoutStatus+",bindLink:"+bindLink+",bindInfo:"+bindInfo);
        boolean hint = (ObjectUtils.isEmpty(bindLink) || ObjectUtils.isEmpty(bindInfo));

        if (ObjectUtils.isNotEmpty(bindInfo) && bindInfo.equalsIgnoreCase("Bank Account")) {
            hint = true;
        }

        // Placed after the log call, so the config values are still logged when the binding is
        // gone.
        if (ObjectUtils.isNull(getBinding())) {
            return;
        }
        if (hint) {
            TextViewUtils.setText(getBinding().idBankAccountTv, StringRes.bank_account);
            getBinding().idBankAccountTv.setTag(IdRes2.id_tag_link, "");
        } else {
            TextViewUtils.setText(getBinding().idBankAccountTv, bindInfo);
            getBinding().idBankAccountTv.setTag(IdRes2.id_tag_link, bindLink);
        }
        // The row is made visible in both branches.
        ViewVisibleUtils.setVisibleGone(getBinding().idBankAccountLl, true);
    }


    @Override
    protected void onViewBindingCreated(@NonNull ActivityCashOutBinding binding, @Nullable Bundle savedInstanceState) {
        activityRef = new WeakReference<>(this);
        initViews(binding);
        // Runs once per creation, before any item tap can call verify.
        SecurityPasswordHelper.init();
        callerTag = getIntent().getIntExtra("tag", 0);
    }

    @Override
    public void onClick(View v) {
        int _viewId = v.getId();
        if (_viewId == IdRes2.id_tb_action_show_history) {
            CoinExchangeHelper.openHistory(this);
        } else if (_viewId == IdRes2.id_platform_change_ll) {
            CoinExchangeHelper.openPlatformChange(this, cashOutWay);
        } else if (_viewId == IdRes2.id_bank_account_ll) {
            if (null == getBinding()) {
                return;
            }
            // Stays null if no tag is set or if the tag is not a String; in the cast case the
            // exception is caught and null is passed on.
            String link = null;
            try {
                link = (String) getBinding().idBankAccountTv.getTag(IdRes2.id_tag_link);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            CoinExchangeHelper.openBankAccount(this, link);
        }
    }

    @EventSubscribe
    public void onDiamondDrawcashConfigHandlerResult(DiamondDrawcashConfigHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())){
            return;
        }
        if (ObjectUtils.isNull(getBinding())){
            return;
        }
        // Loading is hidden even on failure; a failed result leaves the adapter data,
        // cashoutStatus and tapLink at their previous values.
        getBinding().idLoadStatusLayout.hideLoading();
        if (result.getFlag()){
            // The balance is read from the locally stored value, not from the result.
            TextViewUtils.setText(getBinding().idDiamondNumTv, String.valueOf(MedalEventReporter.getDiamondBalance()));
            adapter.updateData(result.getDiamondDrawcashes());
            cashoutStatus = result.getCashoutStatus();
            tapLink = result.getTapLink();
            updateBindAccount(result.getBindInfo(), result.getBindLink());
        }
    }

    @EventSubscribe
    public void onDiamondDrawcashHandlerResult(DiamondDrawcashHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())){
            return;
        }
        if (ObjectUtils.isNull(getBinding())){
            return;
        }
        // The loading dialog was shown in onDialogResult just before the drawcash request.
        showLoading(false);
        if (result.getFlag()) {
            TextViewUtils.setText(getBinding().idDiamondNumTv, String.valueOf(MedalEventReporter.getDiamondBalance()));
            IncomeDialogs.showCashOutSuccess(this);
            if (callerTag == 1) {
                finish();
            }
        } else {
            // Failed withdrawals are handled by IncomeErrorHandler; this page only supplies what
            // to do when a phone binding is required.
            IncomeErrorHandler.handleDrawcashError(result, new IncomeErrorHandler.Callback() {
                @Override
                public void onBindPhone() {
                    MedalRouter.openAccountInfo(activityRef.get(), AccountInfoShowActivity.Source.NOT_BOUND_PHONE.value());
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (ObjectUtils.isNull(getBinding())) {
            return;
        }

        // Runs on every resume, so the balance and the config are fetched again whenever the
        // activity returns to the foreground.
        TextViewUtils.setText(getBinding().idDiamondNumTv, String.valueOf(MedalEventReporter.getDiamondBalance()));
        loadConfig();
    }

    @EventSubscribe
    public void onSecurityPasswordIgnoreEvent(SecurityPasswordIgnoreEvent event) {
        int action = event.getType();
        // Only action 3 is handled, the code this class passes to verify; other password events
        // are ignored.
        if (action == 3) {
            // Cleared first, so a failed balance check leaves no stale option for the confirm
            // dialog.
            pendingDrawcash = null;
            DiamondDrawcash drawcash = event.getData(DiamondDrawcash.class);
            if (ObjectUtils.nonNull(drawcash)) {
                long balance = MedalEventReporter.getDiamondBalance();
                long diamond = drawcash.getDiamond();
                // A "me diamond" option compares the balance with its minimum price, and the
                // confirm dialog shows the whole balance. Example: balance 500 with min price 300
                // shows a confirm for 500; balance 200 toasts the limit with 300. Other options
                // compare their own diamond count. Example: diamond 100 with balance 80 toasts not
                // enough.
                if (drawcash.isMeDiamond()) {
                    long price = drawcash.getMinPrice();
                    if (balance >= price) {
                        pendingDrawcash = drawcash;
                        IncomeDialogs.showCashOutConfirm(this,
                                balance,
                                String.valueOf(drawcash.getPrice()));
                    } else {
                        ToastUtils.showText(ResourceUtils.getFormattedString(StringRes.string_cashout_all_limit, price));
                    }
                } else {
                    if (diamond <= balance) {
                        pendingDrawcash = drawcash;
                        IncomeDialogs.showCashOutConfirm(this,
                                diamond,
                                String.valueOf(drawcash.getPrice()));
                    } else {
                        ToastUtils.showToast(StringRes.string_balance_not_enough);
                    }
                }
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
    public void onDialogResult(int msgId, DialogWhich which, String flag) {

        // Security-password dialogs are handled first; if the helper consumes the result, it does
        // not reach the cash-out confirm.
        if (SecurityPasswordHelper.handleDialogResult(this, msgId, which)) {
            return;
        }

        // 提币确认
        if (454 == msgId) {
            // The pending option is taken and cleared before the answer is checked, so any answer
            // uses it up exactly once.
            DiamondDrawcash drawcash = pendingDrawcash;
            pendingDrawcash = null;
            if (which == DialogWhich.DIALOG_POSITIVE) {
                if (!ObjectUtils.isNull(drawcash)) {
                    showLoading(true);
                    // Sends the option id with its diamond count and price, both cast to int.
                    ApiExchangeService.drawcash(getPageTag(),
                            drawcash.getId(),
                            (int) drawcash.getDiamond(),
                            (int) drawcash.getPrice());
                }
            }
        }
    }
}
