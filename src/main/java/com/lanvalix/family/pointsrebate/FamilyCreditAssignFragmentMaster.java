/*
 * Shows a family's distributable points, exchangeable points, experience progress and rebate
 * tasks. Data loads lazily through requestRebateDetail, and a successful detail reply caches the
 * point values, stores web URLs as view tags and fills the views. Taps start a distribution (owner
 * with points only), open the exchange dialog, open the stored URLs or open the rebate history. A
 * successful exchange, or a distribution success event for this family, forces a reload, and the
 * distribution controls are hidden from anyone but the owner.
 */
package com.lanvalix.family.pointsrebate;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource.DrawableRes2;
import app.resource.IdRes2;
import app.resource.LayoutRes2;
import app.resource.StringRes;

import base.common.utils.ClickUtil;
import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsExchangeHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsRebateDetailHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.sys.web.WebNavigator;
import base.widget.activity.BaseActivity;

import com.live.util.LevelUtils;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.family.event.PointsDistributeSuccessEvent;
import com.lanvalix.family.model.FamilyPointsRebateModel;
import com.lanvalix.family.pointsrebate.dialog.PointsExchangeDialog;
import com.lanvalix.family.utils.FamilyNumberFormatter;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.router.FamilyInviteRouter;

import event.bus.annotation.EventSubscribe;

import lib.image.loader.ImageLoader2;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * 管理员、创始人对应家族积分分发与返利页面
 */
public class FamilyCreditAssignFragmentMaster extends AbstractCreditAssignFragment implements
        View.OnClickListener {

    private View helpView;

    private TextView activePointsText, myPointsText, experienceValueText,
            experienceLabel, rebatePointsText, receivePointsText, receivePointsLabel, expLeftText, expRightText;

    private ProgressBar expProgressBar;

    private View distributeLayout, distributeButton, exchangeButton, distributedHistoryView, rebateHistoryView;

    private TextView ruleIntroText; // 规则说明

    /**
     * Arguments are read back in initViews, so the fragment has to be created through this
     * factory.
     */
    public static FamilyCreditAssignFragmentMaster newInstance(int familyId, long owner) {
        FamilyCreditAssignFragmentMaster creditAssignFragment = new FamilyCreditAssignFragmentMaster();
        Bundle bundle = new Bundle();
        bundle.putInt("familyId", familyId);
        bundle.putLong("owner", owner);
        creditAssignFragment.setArguments(bundle);
        return creditAssignFragment;
    }

    private boolean isOwner;
    private long ownerId; // 家族长的id

    /**
     * These three cache the last successful detail reply and stay 0 before it, so an early
     * distribute or exchange tap only gets a toast.
     */
    private long exchangeablePoints;  // 可兑换积分
    private long activePoints; // 可分发积分
    private long rebateCap;   // 积分上限

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {

        familyId = getArguments().getInt("familyId");
        ownerId = getArguments().getLong("owner");
        // Ownership is decided once by comparing the signed-in uid with the owner uid from the
        // arguments.
        isOwner = ProfileSourceHelper.getMeUid() == ownerId;

        ImageView ivBg1, ivBg2;
        ivBg1 = view.findViewById(IdRes2.id_bg_img_iv1);
        ivBg2 = view.findViewById(IdRes2.id_bg_img_iv2);

        activePointsText = view.findViewById(IdRes2.id_cur_active_points_tv);

        myPointsText = view.findViewById(IdRes2.id_my_points_tv);

        experienceValueText = view.findViewById(IdRes2.tv_current_experience_value);

        experienceLabel = view.findViewById(IdRes2.tv_current_experience);

        rebatePointsText = view.findViewById(IdRes2.tv_rebate_points_value);

        receivePointsText = view.findViewById(IdRes2.tv_receive_points_value);

        receivePointsLabel = view.findViewById(IdRes2.tv_receive_points);

        expLeftText = view.findViewById(IdRes2.tv_exp_left);

        expRightText = view.findViewById(IdRes2.tv_exp_right);

        expProgressBar = view.findViewById(IdRes2.pb_family_exp);

        ruleIntroText = view.findViewById(IdRes2.tv_rule_intro);

        distributeLayout = view.findViewById(IdRes2.ll_distribute);

        // The help action sits in the host activity's toolbar, so it is looked up through
        // getActivity rather than the fragment view.
        helpView = getActivity().findViewById(IdRes2.id_tb_action_help);

        distributeButton = view.findViewById(IdRes2.id_distribute_btn);
        exchangeButton = view.findViewById(IdRes2.id_exchange_btn);
        distributedHistoryView = view.findViewById(IdRes2.id_distributed_history_fl);
        rebateHistoryView = view.findViewById(IdRes2.id_rebate_history_fl);
        ViewUtil.setOnClickListener(this, helpView, distributeButton, exchangeButton, distributedHistoryView, rebateHistoryView);

        ImageLoader2.displayDrawable(ivBg1, DrawableRes2.img_family_credit_assign_1);
        ImageLoader2.displayDrawable(ivBg2, DrawableRes2.img_family_credit_assign_2);

        TextViewUtils.setText(experienceLabel, ResourceUtils.getString(StringRes.string_family_rebate_current_exp) + ":");
        TextViewUtils.setText(receivePointsLabel, ResourceUtils.getString(StringRes.string_family_rebate_receive_points) + ":");

        // Non-owners never see the distribute section.
        if (!isOwner) {
            ViewVisibleUtils.setGone(distributeLayout);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_family_credit_assign_master;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps on any of these views are dropped.
        if (ClickUtil.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == IdRes2.id_distribute_btn) { // 积分分发
            // The owner check is repeated at tap time and also refuses an ownerId of 0; only then
            // must activePoints be above 0 to open distribution.
            if (ObjectUtils.isZero(ownerId) || ProfileSourceHelper.getMeUid() != ownerId) {
                ToastUtils.showToast(StringRes.string_family_distribute_limit_tips);
            } else {
                if (activePoints <= 0) {
                    ToastUtils.showToast(StringRes.string_family_points_distribute_none);
                } else {
                    FamilyInviteRouter.startPointsDistribute(getActivity(), familyId);
                }
            }
        } else if (id == IdRes2.id_exchange_btn) { // 积分兑换
            // The amount is captured at tap time, so the confirm callback sends this value even if
            // a reload changes exchangeablePoints while the dialog is open.
            long points = exchangeablePoints;
            if (0 < points) {
                PointsExchangeDialog.show((BaseActivity) getActivity(), points, rebateCap,
                        () -> {
                            // 积分兑换
                            showLoading(true);
                            ApiFamilyService.requestPointsExchange(getPageTag(), familyId, points);
                        });
            } else {
                ToastUtils.showToastText(ResourceUtils.getFormatString(StringRes.string_family_points_exchange_error, String.valueOf(1)));
            }
        } else if (id == IdRes2.id_tb_action_help || id == IdRes2.id_distributed_history_fl) { // 帮助及分发记录
            // The URL is the tag set by a successful detail reply; an empty URL opens nothing.
            String url = ViewUtil.getViewTag(v, String.class);
            if (!ObjectUtils.isEmptyString((url))) {
                WebNavigator.open(getActivity(), url);
            }
        } else if (id == IdRes2.id_rebate_history_fl) { // 返利记录
            FamilyInviteRouter.openRebateHistory(getActivity(), familyId);
        }
    }

    // 家族积分返利响应
    @EventSubscribe
    public void onFamilyPointsRebateHandlerResult(FamilyPointsRebateDetailHandler.Result result) {

        // Replies to other pages are ignored.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // Set before the model is read: 2 lets the next lazy load retry, while 3 blocks further
        // loads unless one is forced.
        requestState = result.getFlag() ? 3 : 2;

        if (result.getFlag()) {
            FamilyPointsRebateModel model = result.getModel();
            if (!ObjectUtils.isNull(model)) {

                exchangeablePoints = model.getExchangeablePoints();
                activePoints = model.getActivePoints();
                rebateCap = model.getRebateCap();

                // The tags hand the click handler the help and distribution-history URLs.
                ViewUtil.setTag(helpView, model.getHelpUrl());
                ViewUtil.setTag(distributedHistoryView, model.getDistributeHistoryUrl());
                ViewVisibleUtils.setVisibleGone(exchangeButton, model.isExchangeVisible());

                TextViewUtils.setText(activePointsText,
                        FamilyNumberFormatter.formatNumber(activePoints));

                TextViewUtils.setText(myPointsText,
                        FamilyNumberFormatter.formatNumber(exchangeablePoints));

                TextViewUtils.setText(experienceValueText,
                        FamilyNumberFormatter.formatNumber(model.getCurrentExp()));

                FamilyPointsRebateModel.RebateTaskDetail detail = model.getRebateTaskDetail();
                if (!ObjectUtils.isNull(detail)) {
                    // Shows completed over total rebate tasks, for example (2/5).
                    TextViewUtils.setText(rebatePointsText,
                            "(" + detail.getCompletedCount() + "/" + detail.getTotalCount() + ")");

                    TextViewUtils.setText(expLeftText, LevelUtils.formatExp(detail.getLevelStartExp()));
                    TextViewUtils.setText(expRightText, LevelUtils.formatExp(detail.getLevelEndExp()));

                    // Percent of the way through the current level, with float division so it is
                    // not cut to 0: start 1000, end 2000, current 1500 gives 500 / 1000 * 100 =
                    // 50.
                    int progress = (int) ((float) (model.getCurrentExp() - detail.getLevelStartExp()) / (detail.getLevelEndExp() - detail.getLevelStartExp()) * 100);
                    expProgressBar.setProgress(progress);

                    TextViewUtils.setText(receivePointsText, LevelUtils.formatExp(detail.getReceivePoints()));
                }

                ViewVisibleUtils.setVisibleGone(helpView, true);
                ViewVisibleUtils.setVisibleGone(distributeButton, true);

                // The distribution-history row's parent is shown only to the owner.
                if (ObjectUtils.isAllNotNull(distributedHistoryView)) {
                    ViewGroup parent = (ViewGroup) distributedHistoryView.getParent();
                    ViewVisibleUtils.setVisibleGone(parent, isOwner);
                }

                // 规则说明
                setRuleIntro(model.getRuleIntroUrl());
            }
        } else {
            // On failure both buttons are still made visible before the error code is handled.
            ViewVisibleUtils.setVisibleGone(exchangeButton, true);
            ViewVisibleUtils.setVisibleGone(distributeButton, true);
            ApiErrorHandler.handleError(result.getErrorCode());
        }
    }

    /**
     * Underlines the whole localized label and rebinds its click to the given URL on every
     * successful load, so the latest URL is used.
     */
    private void setRuleIntro(String ruleIntro) {

        String intro = ResourceUtils.getString(StringRes.string_family_family_score_rule_intro);
        SpannableString spannableString = new SpannableString(intro);
        spannableString.setSpan(new UnderlineSpan(), 0, intro.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextViewUtils.setText(ruleIntroText, spannableString);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                WebNavigator.open(getActivity(), ruleIntro);
            }
        }, ruleIntroText);
    }

    // 积分兑换响应
    @EventSubscribe
    public void onPointsExchangeHandlerResult(FamilyPointsExchangeHandler.Result result) {

        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // The dialog opened from the exchange confirm callback is dismissed whatever the outcome.
        showLoading(false);

        if (result.getFlag()) {
            // Forced, because requestState is 3 after the first load, so the new balances are
            // fetched.
            requestRebateDetail(true);
            ToastUtils.showToast(StringRes.string_game_coin_exchange_success);
        } else {
            ApiErrorHandler.handleError(result);
        }
    }

    // 延时加载
    @Override
    protected void onLazyLoad(int tab) {
        // Not forced, so returning after a successful load does not fetch again, while a failed
        // load is retried.
        requestRebateDetail(false);
    }

    @EventSubscribe
    public void onPointsDistributeSuccessEvent(PointsDistributeSuccessEvent event) {
        // Reloads only when familyId is set and the event names this family.
        if (!ObjectUtils.isZero(familyId) && familyId == event.getFamilyId()) {
            requestRebateDetail(true);
        }
    }
}
