/*
 * Drives the sign-in lottery screen. A click on the panel's action button starts the spin and
 * sends the sign-in request. The response picks that day's award, loads its items into the panel
 * and reports any experience bonus. The panel's end-of-spin callback then hands the chosen day to
 * the view model to show the result. The page tag is sent with the request and checked on the
 * response, and awaitingSignUp blocks a second request until a reply for this page arrives.
 */
package com.lanvalix.md.task.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.net.minisock.handler.TaskSignInReqHandler;

import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.data.user.event.UserEventBus;
import com.lanvalix.md.task.model.AwardItem;
import com.lanvalix.md.task.model.SignInAward;
import com.lanvalix.md.task.model.SignInBonus;
import com.lanvalix.md.task.widget.LuckyPanelView;

import lib.image.loader.ImageLoader2;
import app.net.api.task.TaskSignInApi;

import event.bus.annotation.EventSubscribe;

import res.app.DrawableRes2;
import res.app.StringRes;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.FragmentDailySigninPlayBinding;

import widget.ui.view.utils.TextViewUtils;

public class DailySiginPlayFragment extends BaseDailySigninFragment<FragmentDailySigninPlayBinding> implements LuckyPanelView.LuckyPanelListener {

    private View playContainer;
    private TextView daysText;

    private LuckyPanelView luckyPanel;
    /**
     * Award for the day the server reported. It is set only in the response handler and passed to
     * the view model when the spin ends, so it is null until a matching response arrives.
     */
    private SignInAward signInDay;
    /**
     * Days already signed, read from the day_num argument in onAttach and never below zero.
     */
    private int dayNum;

    /**
     * True from a click until this page's response arrives; extra clicks in between are ignored.
     */
    private boolean awaitingSignUp;

    private void setupSignInViews() {
        // 签到天数文字
        String value = String.valueOf(dayNum);
        String text = ResourceUtils.formatString(StringRes.string_daily_signin_task_checked_days, value);
        // Locates the day count inside the formatted text so only those digits get the yellow
        // span. For example, dayNum 12 gives value "12" and end = start + 2.
        int start = text.indexOf(value);
        int end = start + value.length();

        // 颜色
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFD900"));
        spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        TextViewUtils.setText(daysText, spannableString);

        // 加载称号图片
        if (ObjectUtils.isNotNull(luckyPanel)) {
            // A missing view model falls back to empty label lists, so the panel still receives
            // non-null lists.
            boolean b = ObjectUtils.isNotNull(viewModel);
            luckyPanel.setLuckLabels(b ? viewModel.getSignInLabels() : new ArrayList<>(), b ? viewModel.getRichLabels() : new ArrayList<>());
        }
    }

    @Override
    public void onActionClick() {
        if (awaitingSignUp) {
            return;
        }

        // 1. 标记签到请求中
        awaitingSignUp = true;

        // 2. 滚动奖品特效
        if (ObjectUtils.isNotNull(luckyPanel) && !luckyPanel.isRunning()) {
            // A spin starts only when none is running; the sign-in request below is sent either
            // way.
            luckyPanel.spin();
        }

        // 3. 签到网络请求
        TaskSignInApi.signIn(getPageTag(), getSignInParam());
    }

    @Override
    public void onSpinEnd() {
        // 结果回调
        if (ObjectUtils.isNotNull(this.viewModel)) {
            // signInDay is whatever the last matching response selected.
            viewModel.showSignInResult(signInDay);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentDailySigninPlayBinding viewBinding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(viewBinding, savedInstanceState, inflater);

        playContainer = viewBinding.idPlayContainerSfl;
        luckyPanel = viewBinding.idAwardPanelView.getRoot();
        daysText = viewBinding.idDailySigninDaysTv;

        luckyPanel.setLuckyPanelListener(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.dayNum = 0;

        Bundle arguments = getArguments();
        if (ObjectUtils.nonNull(arguments)) {
            // A negative or missing value becomes 0.
            this.dayNum = Math.max(0, arguments.getInt("day_num", 0));
        }
    }

    @EventSubscribe
    public void onSC2SSignUpRsp(TaskSignInReqHandler.Result result) {
        // Responses tagged with another sender belong to other pages and are dropped before any
        // state changes.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // Cleared before the payload checks, so an empty or unusable reply still lets the user
        // click again.
        awaitingSignUp = false;

        if (ObjectUtils.isNull(result.sc2SSignUpRsp)) {
            return;
        }

        List<SignInAward> signInList = ObjectUtils.isNotNull(this.viewModel) ? this.viewModel.getSignInAwards() : null;
        if (ObjectUtils.isEmpty(signInList)) {
            return;
        }

        // day is 1-based, so day 1 picks index 0. A day beyond the list, for example 8 with seven
        // entries, returns without loading the panel.
        int validIndex = result.sc2SSignUpRsp.day - 1;
        if (validIndex < 0 || validIndex >= signInList.size()) {
            return;
        }

        // 获取今日的签到奖励信息
        signInDay = signInList.get(validIndex);

        // 装载抽奖信息
        if (ObjectUtils.isNotNull(signInDay, luckyPanel)) {
            List<AwardItem> items = signInDay.items;
            boolean b = ObjectUtils.isNotNull(viewModel);
            // Fills the panel's lucky list and marks its data ready, which lets the ongoing spin
            // stop on these items.
            luckyPanel.setupLuckyData(items, b ? viewModel.getSignInLabels() : new ArrayList<>(), b ? viewModel.getRichLabels() : new ArrayList<>());
        }

        // 奖励:用户等级经验, 贵族经验
        SignInBonus bonus = result.sc2SSignUpRsp.bonus;
        if (ObjectUtils.isNotNull(bonus)) {
            // firstValue is treated as user experience and secondValue as rich experience. Each is
            // reported only when positive and is followed by a user event post or a rich update.
            int purseExp = bonus.firstValue;
            if (purseExp > 0) {
                // 用户经验
                MedalEventReporter.addUserExp(purseExp);
                UserEventBus.post();
            }

            int theRichExp = bonus.secondValue;
            if (theRichExp > 0) {
                // 贵族升级
                MedalEventReporter.addRichExp(theRichExp);
                base.net.minisock.handler.RichUpdateHelper.update();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses daysText and luckyPanel captured in onViewBindingCreated to fill in the day count
        // and the label images before any spin.
        setupSignInViews();

        ImageLoader2.loadBackground(playContainer, DrawableRes2.img_checkin_lamp);
    }
}
