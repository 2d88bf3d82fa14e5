/*
 * Runs the diamond income screen, which shows the balance, the selected month's income, the
 * all-time total and the monthly ranking, and drives the cash-in verification flow. On creation it
 * sends a detail request and a ranking request tagged with the page tag. Event-bus handlers accept
 * only results that carry that tag, then fill the views. The detail result sets the shared fields
 * monthlyList, showSalary, cashInLink and verifyStatus, which the month picker and cash-in taps
 * read later. The password, phone-auth and activity-result paths all end by opening cashInLink
 * once verification succeeds.
 */
package com.lanvalix.md.income;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import base.auth.bind.AccountBindManager;
import base.auth.library.mobile.PhoneAuthTag;
import base.auth.model.LoginType;
import base.auth.utils.AuthStarter;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.handler.DiamondDetailHandler;
import base.okhttp.api.secure.biz.handler.DiamondDrawcashHandler;
import base.okhttp.api.secure.biz.handler.DiamondExchangeHandler;
import base.okhttp.api.secure.biz.handler.DiamondVerifyPwHandle;
import base.okhttp.api.secure.biz.handler.IncomeRankingInfoHandler;
import base.okhttp.api.secure.biz.handler.RedeemSetPasswordHandle;
import base.okhttp.api.secure.biz.service.ApiExchangeService;
import base.sys.link.LinkOpener;
import base.sys.utils.SysStateUtils;
import base.sys.web.WebNavigator;
import base.sys.web.WebUrlUtils;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.util.LevelUtils;
import com.lanvalix.av.util.AvHelper;
import com.lanvalix.route.CoinExchangeHelper;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.md.dialog.LiveDialogs;
import com.lanvalix.md.dialog.SetPasswordDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.VerifySelectDialog;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.income.model.MonthlyIncome;
import com.lanvalix.md.income.model.VerifyStatus;
import com.lanvalix.md.income.widget.DiamondHelpPopup;
import com.lanvalix.md.income.widget.MonthPickerPopup;

import core.common.log.Logger;
import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import lib.basement.R;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ActivityIncomeBinding;

import widget.ui.view.MultiStatusLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class IncomeActivity extends BaseMixToolbarVBActivity<ActivityIncomeBinding> implements View.OnClickListener {
    /**
     * Filled from the detail result. The picker popup shows these months, and element 0 is bound
     * as the initial selection.
     */
    private List<MonthlyIncome> monthlyList = new ArrayList<>();
    private boolean showSalary;
    /**
     * Top-up link from the detail result. When it is empty the cash-in row is hidden, so taps
     * normally happen only with a non-empty link.
     */
    private String cashInLink;
    /**
     * Stays null until a successful detail result arrives, so startCashIn does nothing before
     * then. setRedeemPw and onActivityResult also change it.
     */
    private VerifyStatus verifyStatus;
    /**
     * Read from the "tag" extra, default 0. It is passed to the exchange and withdraw screens, and
     * a value of 1 makes successful exchange or withdraw results close this activity.
     */
    private int entryTag;
    /**
     * Holds the last password dialog shown so that setRedeemPw and verifyPw can dismiss it on
     * success.
     */
    private SetPasswordDialog passwordDialog;

    public void openCashOut() {
        CoinExchangeHelper.openWithdraw(this,entryTag);
    }

    private void startCashIn() {
        // Nothing happens until the detail result has supplied a status.
        if (ObjectUtils.isNull(verifyStatus)) {
            return;
        }

        Logger.d("verifyStatus:" + verifyStatus);

        // Each status leads to a different step: DISABLED opens the link directly, NONE lets the
        // user pick SMS or password, PASSWORD asks for the existing password (type 2), and SMS
        // starts phone auth.
        switch (verifyStatus) {
            case DISABLED:
                LinkOpener.openLink(this, cashInLink);
                break;
            case NONE:
                showVerifySelectDialog();
                break;
            case PASSWORD:
                showSetPasswordDialog(2);
                break;
            case SMS:
                String phone = AccountBindManager.getBindAccount(LoginType.MOBILE);
                // The variable named email holds the mobile area code and is passed as the second
                // argument. If the phone or the area code is empty, the SMS case does nothing.
                String email = AccountBindManager.getMobileAreaCode();
                if (ObjectUtils.isNotEmpty(phone) && ObjectUtils.isNotEmpty(email)) {
                    AppConfig.startPhoneAuth(this, email, phone, PhoneAuthTag.PHONE_AUTH_REDEEM_CHECK);
                }
                break;
        }
    }

    protected void initViews(ActivityIncomeBinding ivb) {
        ViewUtil.setOnClickListener(this,
                ivb.idTbActionLiverecord,
                ivb.tvIncomeExchange,
                ivb.tvIncomeCashOut,
                ivb.tvIncomeCashIn,
                ivb.idDatePeekLl,
                ivb.tvIncomeHelp,
                ivb.ivDiamondsCheck,
                ivb.layoutCountDiamondsSource.ivDiamondHelp,
                ivb.layoutPreMonthDiamondsSource.ivDiamondHelp);

        // The month label stays blank until the detail result binds a month.
        TextViewUtils.setText(ivb.tvChooseMonth, "");
        // The live-record action is shown only when PayStateUtils reports it enabled.
        ViewVisibleUtils.setVisibleGone(ivb.idTbActionLiverecord, PayStateUtils.isLiveRecordEnabled());
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityIncomeBinding ivb, @Nullable Bundle savedInstanceState) {
        initViews(ivb);
        Intent intent = getIntent();
        // Defaults to 0 when the intent carries no "tag" extra, so the finish-on-success handlers
        // do nothing.
        entryTag = intent.getIntExtra("tag", 0);
        // The tip dialog appears only for female users, when AvHelper enables it, SysStateUtils
        // does not suppress it and it has not been shown before.
        if (AvHelper.isTipDialogEnabled() && CurrentUserProvider.gender() == Gendar.Female
                && !SysStateUtils.isTipSuppressed()
                && !MedalEventReporter.hasTipShown()) {
            LiveDialogs.showTipDialog(this);
        }
        // The layout stays in Loading until onIncomeDetailResult switches it to Normal, whether or
        // not that result succeeds.
        ivb.idMultiStatusLayout.setCurrentStatus(MultiStatusLayout.Status.Loading);

        // Both requests carry the page tag, and the matching handlers drop results whose sender
        // differs.
        ApiExchangeService.loadDiamondDetail(getPageTag());
        ApiExchangeService.loadIncomeRankingInfo(getPageTag());
    }

    public void openLiveRecord() {
        LinkOpener.openLink(this, WebUrlUtils.buildUrl("/mico/builtin/live/me/hist.html"));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.id_tb_action_liverecord) {
            openLiveRecord();
        } else if (i == R.id.tv_income_exchange) {
            CoinExchangeHelper.openExchange(this,entryTag);
        } else if (i == R.id.tv_income_cash_out) {
            openCashOut();
        } else if (i == R.id.tv_income_cash_in) {
            // When redeem verification is switched off, the tap opens cashInLink straight away and
            // ignores verifyStatus.
            boolean opened = SysStateUtils.isRedeemVerifyEnabled();
            if (opened) {
                startCashIn();
            } else {
                LinkOpener.openLink(this, cashInLink);
            }
        } else if (i == R.id.tv_income_help) {
            LinkOpener.openLink(this, WebUrlUtils.buildUrl("/mobile/help/item/228"));
        } else if (i == R.id.iv_diamonds_check) {
            showCountDismonds(v);
        } else if (i == R.id.id_date_peek_ll) {
            chooseMonth(v);
        } else if (i == R.id.iv_diamond_help) {
            // The two included source layouts both use the iv_diamond_help id, so either help icon
            // arrives here.
            diamondHelp(v);
        }
    }

    public void diamondHelp(View view) {
        DiamondHelpPopup popup = new DiamondHelpPopup(this);
        // The popup is offset 32dp right and 32dp up from the tapped icon.
        popup.showAsDropDown(view, ResourceUtils.dpToPx(32.0F), ResourceUtils.dpToPx(-32.0F));
    }

    public void chooseMonth(View view) {
        // The popup receives monthlyList as it is at the time of the tap. A chosen month is bound
        // through bindMonthlyIncome, which replaces the month, diamond, salary and source views.
        MonthPickerPopup pickerPopup = new MonthPickerPopup(this, monthlyList);
        pickerPopup.setOnMonthChosenListener(new MonthPickerPopup.OnMonthChosenListener() {
            @Override
            public void onMonthChosen(MonthlyIncome monthly) {
                bindMonthlyIncome(monthly);
            }
        });
        pickerPopup.showAsDropDown(view, ResourceUtils.dpToPx(-32.0F), 0);
    }

    @EventSubscribe
    public void onIncomeDetailResult(DiamondDetailHandler.Result result) {
        // Results from other senders are skipped, and so is a result that arrives with no binding
        // present.
        if (result.isSenderEqualTo(getPageTag()) && getViewBinding() != null) {
            getViewBinding().idMultiStatusLayout.setCurrentStatus(MultiStatusLayout.Status.Normal);
            if (result.getFlag()) {
                // showSalary must be assigned before bindMonthlyIncome below, because that method
                // reads it to decide whether to write the salary text.
                showSalary = result.getShowSalary();

                ViewVisibleUtils.setVisibleGone(getViewBinding().idDatePeekLl, true);
                List<MonthlyIncome> monthlyIncomes = result.getDiamondDetailMonthlys();

                MonthlyIncome lastMonthlyIncome = null;

                // monthlyList starts non-null, so the null check only matters for the result's
                // list. If that list is null or empty, lastMonthlyIncome stays null and the month
                // views are cleared.
                if (ObjectUtils.isNotNull(monthlyIncomes) && ObjectUtils.isNotNull(monthlyList)) {
                    monthlyList.addAll(monthlyIncomes);

                    if (ObjectUtils.isNotEmptyList(monthlyList)) {
                        lastMonthlyIncome = monthlyList.get(0);
                    }
                }

                bindMonthlyIncome(lastMonthlyIncome);
                ViewVisibleUtils.setVisibleGone(getViewBinding().idMonthlyIncomeLl, result.getShowMonthlyIncome());
                ViewVisibleUtils.setVisibleGone(getViewBinding().idSalaryIncomeContainerLl, showSalary);

                // The balance shown comes from MedalEventReporter, not from this result. onResume
                // refreshes it the same way.
                TextViewUtils.setText(getViewBinding().tvIncomeBalanceNum, String.valueOf(MedalEventReporter.getDiamondBalance()));

                ViewVisibleUtils.setVisibleGone((View) getViewBinding().tvIncomeCashOut.getParent(), result.getShowDiamondWithdraw());
                ViewVisibleUtils.setVisibleGone((View) getViewBinding().tvIncomeExchange.getParent(), result.getShowDiamondExchange());

                /* top */
                cashInLink = result.getTopup();
                // The cash-in row is shown only when the top-up link is non-empty.
                ViewVisibleUtils.setVisibleGone((View) getViewBinding().tvIncomeCashIn.getParent(), ObjectUtils.isNotEmpty(cashInLink));

                /* total */
                MonthlyIncome detailHistory = result.getDiamondDetailHistory();
                // When there is no history the total shows 0.
                TextViewUtils.setText(getViewBinding().tvCountDiamonds, String.valueOf(ObjectUtils.isNull(detailHistory) ? 0L : detailHistory.getDiamonds()));

                getViewBinding().layoutCountDiamondsSource.getRoot().setIncomeDetails(detailHistory);

                // The code from the result is mapped to a VerifyStatus, which startCashIn uses on
                // the next cash-in tap.
                verifyStatus = VerifyStatus.Companion.fromCode(result.getVerifyStatus());
                Logger.d("redeemVerificationStatus:" + result.getVerifyStatus() + " cashInLink:" + ObjectUtils.isNotEmpty(cashInLink));
            } else {
                // On a failed result, the month picker and the exchange, cash-out and cash-in rows
                // are hidden together.
                ViewVisibleUtils.setVisibleGone(false, getViewBinding().idDatePeekLl, (View) getViewBinding().tvIncomeExchange.getParent(), (View) getViewBinding().tvIncomeCashOut.getParent(), (View) getViewBinding().tvIncomeCashIn.getParent());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored even when the result is OK.
        if (ObjectUtils.isNull(data)) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // 460: phone verification for redeem
            if (requestCode == 460 && data.getBooleanExtra("Success", false)) {
                // Marks the status as SMS and opens the top-up link right away. A later tap on
                // cash-in goes through the SMS case in startCashIn again.
                verifyStatus = VerifyStatus.SMS;
                LinkOpener.openLink(this, cashInLink);
            }
        }
    }

    @EventSubscribe
    public void onIncomeRankingInfoHandlerResult(IncomeRankingInfoHandler.Result result) {
        if (result.isSenderEqualTo(getPageTag())) {
            ActivityIncomeBinding ivb = getViewBinding();
            if (ObjectUtils.isNull(ivb)) {
                return;
            }

            // The ranking block stays hidden unless the request succeeded and the result reports
            // it as available.
            if (!result.getFlag() || !result.getAvailable()) {
                return;
            }

            ViewVisibleUtils.setVisibleGone(ivb.incomeRankingLl, true);

            // Negative rankings are clamped to 0, which setRankingText displays as "-" and which
            // counts as having no ranking.
            int currentRanking = Math.max(0, result.getCurrentRanking());
            int lastRanking = Math.max(0, result.getLastRanking());

            // A colon is appended to each label's existing text.
            ivb.thisMonthTv.append(":");
            ivb.lastMonthTv.append(":");
            ivb.rankingDifferTv.append(":");

            setRankingText(ivb.thisMonthRankingTv, currentRanking);
            setRankingText(ivb.lastMonthRankingTv, lastRanking);

            boolean hasLastRanking = lastRanking > 0;
            boolean hasThisRanking = currentRanking > 0;
            boolean hasRankingDiffer = hasLastRanking && hasThisRanking;
            // A difference is shown only when both months are ranked. For example, current 3 and
            // last 7 give -4: because -4 <= 0 the indicator and text are set to the true status
            // and the text reads "4". Current 9 and last 4 give 5, so the status is false and the
            // text reads "5".
            if (hasRankingDiffer) {
                int currentDiffer = currentRanking - lastRanking;
                ivb.thisMonthRankingMsiv.setImageStatus(currentDiffer <= 0);
                ViewUtil.setSelected(ivb.thisMonthRankingDiffTv, currentDiffer <= 0);
                TextViewUtils.setText(ivb.thisMonthRankingDiffTv, String.valueOf(Math.abs(currentDiffer)));
            }

            // The indicator and difference text become invisible rather than gone, so they keep
            // their layout space.
            ViewVisibleUtils.setVisibleInvisible(ivb.thisMonthRankingMsiv, hasRankingDiffer);
            ViewVisibleUtils.setVisibleInvisible(ivb.thisMonthRankingDiffTv, hasRankingDiffer);

            long diffFrom = result.getDiffFrom();
            // Zero is still formatted through LevelUtils.formatCount, and only negative values
            // show "-".
            if (diffFrom >= 0) {
                TextViewUtils.setText(ivb.rankingDifferValueTv, LevelUtils.formatCount(diffFrom));
            } else {
                TextViewUtils.setText(ivb.rankingDifferValueTv, "-");
            }
        }
    }

    /**
     * Rankings of 0 or below show "-", 1 to 500 show the number, and anything above 500 shows
     * "500+". For example, 500 gives "500" and 501 gives "500+".
     */
    private static void setRankingText(TextView textView, int ranking) {
        String localRankingStr;
        if (ranking > 0) {
            if (ranking > 500) {
                localRankingStr = "500+";
            } else {
                localRankingStr = String.valueOf(ranking);
            }
        } else {
            localRankingStr = "-";
        }
        TextViewUtils.setText(textView, localRankingStr);
    }

    @EventSubscribe
    public void onDiamondDrawcashHandlerResult(DiamondDrawcashHandler.Result result) {
        // There is no sender check here, so any successful withdraw result finishes the screen
        // when entryTag is 1. The exchange handler below behaves the same way.
        if (result.getFlag() && entryTag == 1)
        {
            finish();
        }
    }

    @EventSubscribe
    public void onDiamondExchangeHandlerResult(DiamondExchangeHandler.Result result) {
        if (result.getFlag() && entryTag == 1)
        {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-reads the balance on each resume so the number matches MedalEventReporter after
        // returning from other screens.
        if (ObjectUtils.nonNull(getViewBinding())) {
            TextViewUtils.setText(getViewBinding().tvIncomeBalanceNum, String.valueOf(MedalEventReporter.getDiamondBalance()));
        }
    }

    private void bindMonthlyIncome(MonthlyIncome monthlyIncome) {
        if (getViewBinding() == null) {
            return;
        }

        // A null month clears the month label, shows 0 diamonds, blanks the salary when salary is
        // shown, and leaves the source panel unchanged.
        if (ObjectUtils.isNotNull(monthlyIncome)) {
            TextViewUtils.setText(getViewBinding().tvChooseMonth, monthlyIncome.getMonthText());
            TextViewUtils.setText(getViewBinding().tvPerMonthDiamonds, String.valueOf(monthlyIncome.getDiamonds()));
            if (showSalary) {
                TextViewUtils.setText(getViewBinding().idSalaryIncomeTv, String.valueOf(monthlyIncome.getSalary()));
            }
            /* show detail source */
            getViewBinding().layoutPreMonthDiamondsSource.getRoot().setIncomeDetails(monthlyIncome);
        } else {
            TextViewUtils.setText(getViewBinding().tvChooseMonth, "");
            TextViewUtils.setText(getViewBinding().tvPerMonthDiamonds, String.valueOf(0));
            if (showSalary) {
                TextViewUtils.setText(getViewBinding().idSalaryIncomeTv, "");
            }
        }
    }

    @EventSubscribe
    public void setRedeemPw(RedeemSetPasswordHandle.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // After a new password is saved, the dialog is dismissed and the verify dialog (type 2)
        // opens at once. The status also becomes PASSWORD, so later cash-in taps go straight to
        // verification.
        if (result.getFlag()) {
            if (ObjectUtils.isNotNull(passwordDialog)) {
                passwordDialog.dismiss();
            }
            ToastUtils.show(ResourceUtils.getString(R.string.set_password_success_tips), 3000);
            showSetPasswordDialog(2);
            verifyStatus = VerifyStatus.PASSWORD;
        } else {
            // Failures are passed to IncomeErrorHandler, and the password dialog stays open.
            IncomeErrorHandler.showError(result);
        }
    }

    @EventSubscribe
    public void verifyPw(DiamondVerifyPwHandle.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (result.getFlag()) {
            if (ObjectUtils.isNotNull(passwordDialog)) {
                passwordDialog.dismiss();
            }
            ToastUtils.show(ResourceUtils.getString(R.string.successfully_verified), 3000);
            // A successful verification opens the top-up link. verifyStatus is not changed, so the
            // next tap asks for the password again.
            LinkOpener.openLink(this, cashInLink);
        } else {
            IncomeErrorHandler.showError(result);
        }
    }

    public void showCountDismonds(View view) {
        if (getViewBinding() == null) {
            return;
        }

        // Toggles the total-source panel. The tapped arrow is rotated 180 degrees while the panel
        // is open and back to 0 when it closes.
        if (getViewBinding().layoutCountDiamondsSource.getRoot().getVisibility() == View.VISIBLE) {
            ViewCompat.setRotationX(view, 0);
            getViewBinding().layoutCountDiamondsSource.getRoot().setVisibility(View.GONE);
        } else {
            ViewCompat.setRotationX(view, 180);
            getViewBinding().layoutCountDiamondsSource.getRoot().setVisibility(View.VISIBLE);
            // The pie graph is refreshed only when the panel is being shown.
            getViewBinding().layoutCountDiamondsSource.getRoot().updatePieGraph();
        }
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich dialogWhich, String tag) {
        super.onDialogResult(requestCode, dialogWhich, tag);
        // Only a positive answer to request 777 acts. It opens the link from
        // AvHelper.getTipDialogLink and skips when that link is empty.
        if (requestCode == 777) {
            if (dialogWhich == DialogWhich.DIALOG_POSITIVE) {
                String historyPath = AvHelper.getTipDialogLink();
                if (ObjectUtils.isEmpty(historyPath)) {
                    return;
                }
                WebNavigator.open(this, WebUrlUtils.buildUrl(historyPath));
            }
        }
    }

    /*---------------------------------------- Private Method --------------------------------------------*/
    // type 1 sets a new redeem password, type 2 verifies the existing one
    private void showSetPasswordDialog(int type) {
        // The callback sends the password with the page tag, so only this screen's setRedeemPw or
        // verifyPw handles the reply. It returns true for every type.
        passwordDialog = SetPasswordDialog.Factory.newInstance(type, password -> {
            if (type == 1) {
                ApiExchangeService.setRedeemPassword(getPageTag(), password);
            } else if (type == 2) {
                ApiExchangeService.verifyRedeemPassword(getPageTag(), password);
            }
            return true;
        });
        passwordDialog.show(this, getPageTag());
    }

    private void showVerifySelectDialog() {
        // Choosing SMS without a bound mobile starts phone binding and shows a 4.2 second hint.
        // With a bound mobile it starts phone auth if both the phone and the area code are
        // non-empty. Choosing password opens the set-password dialog (type 1), and the choice is
        // returned to the dialog.
        new VerifySelectDialog(sms -> {
            if (sms){
                if (!AccountBindManager.isBound(LoginType.MOBILE)){
                    AuthStarter.startPhoneBind(this);
                    ToastUtils.show(getString(R.string.string_redeem_bind_tip),4200);
                }else {
                    String phone = AccountBindManager.getBindAccount(LoginType.MOBILE);
                    String email = AccountBindManager.getMobileAreaCode();
                    if (ObjectUtils.isNotEmpty(phone) && ObjectUtils.isNotEmpty(email)){
                        AppConfig.startPhoneAuth(this, email, phone, PhoneAuthTag.PHONE_AUTH_REDEEM_CHECK);
                    }
                }
            }else
                showSetPasswordDialog(1);
            return sms;
        }).show(this, getPageTag());
    }

}
