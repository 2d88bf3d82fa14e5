/*
 * Live-level page: shows the broadcaster level and a tiered icon taken from the shared grade info.
 * BaseLevelFragment drives bindLevelData; with data present the level info is shown and the icon
 * is chosen from anchorGrade, otherwise a default icon is set and the level view uses the locally
 * stored anchor level. The event handler is re-declared only to carry @EventSubscribe and forwards
 * to the base class.
 */
package com.live.level.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.bus.annotation.EventSubscribe;
import lib.image.loader.ImageLoader2;
import app.res.AppDrawables;
import app.res.AppStrings;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.handler.UserInfoGradeNativeHandler;

import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.data.user.model.UserInfoGradeNative;

import lib.basement.databinding.FragmentLevelVjBinding;

/**
 * 直播等级
 */
public class VjLevelFragment extends BaseLevelFragment<FragmentLevelVjBinding> {

    private ImageView levelIconView;
    /**
     * Twelve icons: index 0 for level 0 or below, indexes 1 to 10 for ten-level bands, and the
     * last for level 100 and above.
     */
    private int[] levelIcons = new int[]{
            AppDrawables.profile_level_icon_vj_0, AppDrawables.profile_level_icon_vj_9, AppDrawables.profile_level_icon_vj_19,
            AppDrawables.profile_level_icon_vj_29, AppDrawables.profile_level_icon_vj_39, AppDrawables.profile_level_icon_vj_49,
            AppDrawables.profile_level_icon_vj_59, AppDrawables.profile_level_icon_vj_69, AppDrawables.profile_level_icon_vj_79,
            AppDrawables.profile_level_icon_vj_89, AppDrawables.profile_level_icon_vj_99, AppDrawables.profile_level_icon_vj_top
    };

    /**
     * 获取等级图标
     */
    private int getLevelIconRes(int level) {
        // Band index is level / 10 + 1; e.g. level 5 gives 1, 45 gives 5 and 99 gives 10, so
        // indexes stay in range.
        if (level <= 0)
            return levelIcons[0];
        else if (level >= 100)
            return levelIcons[levelIcons.length - 1];
        else return levelIcons[level / 10 + 1];
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentLevelVjBinding viewBinding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(viewBinding, savedInstanceState, inflater);
        levelIconView = viewBinding.idVjlevelIv;
    }

    @Override
    protected void bindLevelData(UserInfoGradeNative gradeInfo) {
        // 未获取到用户等级信息
        if (ObjectUtils.isNull(gradeInfo)) {
            ImageLoader2.setImageRes(levelIconView, AppDrawables.profile_level_icon_vj_0);
            // Without grade info the level view uses the locally stored anchor level, with true
            // marking the anchor style.
            levelView.setBackgroundByLevel(MedalEventReporter.getAnchorLevel(), true);
        } else {
            showLevelInfo(gradeInfo, true);
            // anchorGrade passes through getLevelIconRes, so any value, negative or very large,
            // maps to a valid icon.
            ImageLoader2.setImageRes(levelIconView, getLevelIconRes(gradeInfo.anchorGrade));
        }
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(AppStrings.string_broadcaster_lv);
    }

    @EventSubscribe
    @Override
    public void onUserInfoGradeNativeHandler(UserInfoGradeNativeHandler.Result result) {
        super.onUserInfoGradeNativeHandler(result);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoader2.setImageRes(backgroundImage, AppDrawables.pic_vjlevel_background);
    }

    @Override
    protected int getPanelHeight() {
        return ResourceUtils.dpToPx(88.0F);
    }
}
