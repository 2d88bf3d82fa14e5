/*
 * Builds the sign-in result dialog. It reads the result award from the view model, adds one
 * ResulItemView per displayable item to a container, and closes when the confirm button is tapped.
 * Icons for experience and coins switch to a "more" variant above fixed amounts, the same
 * thresholds LuckyPanelView uses to pick a slot. Gift icons come from the label URL lists, chosen
 * by whether the user's rich type code is nonzero.
 */
package com.lanvalix.md.task.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ListUtils;
import base.common.utils.ObjectUtils;

import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.task.model.AwardItem;
import com.lanvalix.md.task.model.AwardType;
import com.lanvalix.md.task.model.SignInAward;
import com.lanvalix.md.task.widget.ResulItemView;

import lib.image.loader.ImageLoader2;

import res.app.DrawableRes2;
import res.app.IdRes2;

import java.util.List;

import lib.basement.databinding.FragmentDailySigninResultBinding;

import widget.ui.view.utils.ViewUtil;

/**
 * 签到结果页
 */
public class DailySiginResultFragment extends BaseDailySigninFragment<FragmentDailySigninResultBinding> {

    private ImageView topBg;
    private LinearLayout awardContainer;

    private void addAwardViews() {
        // Nothing is added when there is no view model or it has no result award.
        SignInAward model = ObjectUtils.isNotNull(viewModel) ? viewModel.getResultAward() : null;
        if (ObjectUtils.isNull(model)) {
            return;
        }

        // 增加具体的结果视图
        List<AwardItem> awards = model.items;
        int len = awards.size();
        for (int i = 0; i < len; i++) {
            AwardItem award = awards.get(i);

            // The item view is created before the null and type checks; skipped entries are never
            // added to the container.
            ResulItemView view = new ResulItemView(getContext());

            if (ObjectUtils.isNull(award)) {
                continue;
            }

            // Experience up to 80 uses the small icon. For example, count 120 goes to
            // ic_checkin_xp_more and shows "X 120".
            if (award.type == AwardType.K_Exp.code) {
                if (award.count <= 80) {
                    view.setupResultView(DrawableRes2.daily_checkin_xp, award.count);
                } else {
                    view.setupResultView(DrawableRes2.ic_checkin_xp_more, award.count);
                }
            } else if (award.type == AwardType.K_GoldCoin.code) {
                // For example, 3 gold coins keep the small coin icon while 4 switch to the "more"
                // icon; silver below works the same way with a limit of 50.
                if (award.count <= 3) {
                    view.setupResultView(DrawableRes2.ic_coin_32dp, award.count);
                } else {
                    view.setupResultView(DrawableRes2.ic_checkin_coin_more, award.count);
                }
            } else if (award.type == AwardType.K_SilverCoin.code) {
                if (award.count <= 50) {
                    view.setupResultView(DrawableRes2.ic_silver_coin_32dp, award.count);
                } else {
                    view.setupResultView(DrawableRes2.ic_checkin_coin_sliver_more, award.count);
                }
            } else if (award.type == AwardType.K_SignUpGift.code) {
                // 签到礼物
                boolean hasViewModel = ObjectUtils.isNotNull(viewModel);
                // A nonzero rich type code picks index 3 of the rich labels, otherwise index 3 of
                // the sign-in labels. This matches the image LuckyPanelView shows in slot 5 or
                // slot 10.
                if (MedalEventReporter.getRichType().code != 0) {
                    // 贵族
                    String url = ListUtils.getItem(hasViewModel ? viewModel.getRichLabels() : null, 3);
                    view.setupResultView(url, award.count);
                } else {
                    // 只签到
                    String url = ListUtils.getItem(hasViewModel ? viewModel.getSignInLabels() : null, 3);
                    view.setupResultView(url, award.count);
                }
            } else if (award.type == AwardType.K_DynamicGift.code) {
                // 动态礼物
                if (MedalEventReporter.getRichType().code != 0) {
                    boolean hasViewModel = ObjectUtils.isNotNull(viewModel);
                    String url = ListUtils.getItem(hasViewModel ? viewModel.getRichLabels() : null, 4);
                    view.setupResultView(url, award.count);
                } else {
                    continue;
                }
            } else if (award.type == AwardType.K_NormalBarrage.code) {
                // 普通弹幕
                view.setupResultView(DrawableRes2.ic_checkin_comments_flying, award.count);
            } else if (award.type == AwardType.K_ColorfulBarrage.code) {
                // 彩色弹幕
                view.setupResultView(DrawableRes2.ic_checkin_comments_super, award.count);
            } else if (award.type == AwardType.K_TheRich.code) {
                // 贵族
                view.setupResultView(DrawableRes2.ic_checkin_aristocracy, award.count);
            } else if (award.type == AwardType.k_PrivilegeAvatar.code) {
                // 头像框
                view.setupResultView(DrawableRes2.ic_checkin_avatar_decorate, award.count);
            } else {
                // Types outside the known codes, including UnKnown, produce no view.
                continue;
            }

            // Only entries that passed a type branch reach this point, so each added view has its
            // icon and count set.
            awardContainer.addView(view);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentDailySigninResultBinding viewBinding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(viewBinding, savedInstanceState, inflater);

        // topBg and awardContainer are filled here and used in onViewCreated.
        topBg = viewBinding.idTopBgIv;
        awardContainer = viewBinding.idAwardResultContainerLl;
        // 初始化点击
        ViewUtil.setOnClickListener(this, viewBinding.idConfirmBtn);
    }

    @Override
    public void onClick(View v) {
        // The confirm button closes the dialog; every other click goes to the base class.
        if (v.getId() == IdRes2.id_confirm_btn) {
            dismissDialog();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 奖励结果展示
        addAwardViews();

        // 图片背景
        ImageLoader2.loadImage(topBg, DrawableRes2.bg_checkin_rewards);
    }
}
