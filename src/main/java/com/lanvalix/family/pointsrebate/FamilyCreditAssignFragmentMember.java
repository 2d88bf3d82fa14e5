/*
 * Shows a family member's rebate points and lets them exchange the whole balance. onLazyLoad asks
 * the base class for the rebate detail. The detail result stores the points and rebate ratio,
 * toggles the exchange button and wires the rule link. Tapping exchange opens a confirm dialog
 * whose callback shows loading and sends the exchange request tagged with this page. The exchange
 * result hides loading and, on success, requests the detail again so the balance shown is
 * refreshed.
 */
package com.lanvalix.family.pointsrebate;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsExchangeHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsRebateDetailHandler;
import base.okhttp.api.secure.biz.service.ApiFamilyService;
import base.sys.web.WebNavigator;
import base.widget.activity.BaseActivity;

import com.lanvalix.router.FamilyInviteRouter;
import com.lanvalix.family.model.FamilyPointsRebateModel;
import com.lanvalix.family.pointsrebate.dialog.PointsExchangeDialog;
import com.lanvalix.md.dialog.ToastUtils;

import lib.image.loader.ImageLoader2;
import event.bus.annotation.EventSubscribe;
import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class FamilyCreditAssignFragmentMember extends AbstractCreditAssignFragment {
    /**
     * Balance from the last successful detail result; it stays 0 until one arrives, so the
     * exchange button shows the error toast instead.
     */
    private long myPoints;
    /**
     * Ratio from the detail result, passed unchanged to the exchange dialog.
     */
    private long rebateRatio;

    //  我的积分
    private TextView pointsTv;
    //  规则介绍按钮
    private TextView ruleIntroTv;
    //  兑换按钮
    private View exchangeBtn;
    private View rebateHistoryView;

    /**
     * Underlines the whole rule text and points its click at ruleUrl. It runs on each detail
     * result, replacing the previous listener so the newest URL is used.
     */
    private void setRuleIntro(String ruleUrl) {
        final String ruleStr = ResourceUtils.getString(StringRes.string_family_family_score_rule_intro);
        SpannableString spannableString = new SpannableString(ruleStr);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, ruleStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        TextViewUtils.setText(ruleIntroTv, spannableString);
        ViewUtil.setOnClickListener(view -> {
            // Rapid repeated taps are dropped so the web page opens once.
            if (ClickUtil.isFastClick()) {
                return;
            }
            WebNavigator.open(getActivity(), ruleUrl);
        }, ruleIntroTv);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_family_credit_assign_member;
    }

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        // Bundle.getInt gives 0 when the key is missing; the value goes into the base class field
        // that every request here uses.
        familyId = getArguments().getInt("familyId");

        pointsTv = view.findViewById(IdRes2.id_my_points_tv);

        ImageView bgIv1 = view.findViewById(IdRes2.id_bg_img_iv1);
        ImageView bgIv2 = view.findViewById(IdRes2.id_bg_img_iv2);
        ImageLoader2.loadResImage(bgIv1, DrawableRes2.img_family_credit_assign_1);
        ImageLoader2.loadResImage(bgIv2, DrawableRes2.img_family_credit_assign_2);

        ruleIntroTv = view.findViewById(IdRes2.tv_rule_intro);

        rebateHistoryView = view.findViewById(IdRes2.id_rebate_history_fl);

        exchangeBtn = view.findViewById(IdRes2.id_exchange_btn);
        ViewUtil.setOnClickListener(v -> {
            // A zero or negative balance cannot be exchanged; the toast formats in 1 as the
            // minimum points.
            if (myPoints <= 0) {
                long pointsLimit = 1;
                ToastUtils.showToast(ResourceUtils.getFormattedString(StringRes.string_family_points_exchange_error, String.valueOf(pointsLimit)));
                return;
            }
            // The whole balance is exchanged. It is captured now, so a detail refresh while the
            // dialog is open does not change the amount sent.
            long exchangePoints = myPoints;
            PointsExchangeDialog.show(((BaseActivity) getActivity()), exchangePoints, rebateRatio, () -> {
                showLoading(true);
                ApiFamilyService.requestPointsExchange(getPageTag(), familyId, exchangePoints);
            });
        }, exchangeBtn);

        ViewUtil.setOnClickListener(v -> FamilyInviteRouter.openRebateHistory(getActivity(), familyId), rebateHistoryView);
    }

    /**
     * 家族成员积分返点详情
     */
    @EventSubscribe
    public void onFamilyPointsRebateHandlerResult(FamilyPointsRebateDetailHandler.Result result) {

        // Results tagged for other pages are ignored; requests here pass getPageTag() as the
        // sender.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // requestState becomes 3 on success and 2 on failure before the null model check, so a
        // success with no model still sets 3 while nothing is rendered.
        requestState = result.getFlag() ? 3 : 2;
        if (result.getFlag()) {
            FamilyPointsRebateModel rebateModel = result.getModel();
            if (ObjectUtils.isNull(rebateModel)) {
                return;
            }
            //  积分返点 信息
            myPoints = rebateModel.getPoints();
            rebateRatio = rebateModel.getRebateRatio();
            boolean showExchangeBtn = rebateModel.isExchangeVisible();
            // The button is hidden with GONE when the model says exchange is not visible.
            ViewVisibleUtils.setVisibleGone(exchangeBtn, showExchangeBtn);
            TextViewUtils.setText(pointsTv, String.valueOf(myPoints));
            final String ruleUrl = rebateModel.getRuleUrl();
            setRuleIntro(ruleUrl);
        } else {
            ApiErrorHandler.handleError(result.getErrorCode());
        }
    }

    /**
     * 积分兑换
     */
    @EventSubscribe
    public void onPointsExchangeHandlerResult(FamilyPointsExchangeHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // Loading is hidden on both outcomes, matching showLoading(true) in the dialog callback.
        showLoading(false);
        if (result.getFlag()) {
            //  重新获取家族返点信息
            requestRebateDetail(true);
            ToastUtils.showToastRes(StringRes.string_game_coin_exchange_success);
        } else {
            ApiErrorHandler.handleError(result);
        }
    }

    @Override
    protected void onLazyLoad(int requestTime) {
        // requestTime is not used; every lazy load fetches the detail the same way.
        requestRebateDetail(false);
    }
}
