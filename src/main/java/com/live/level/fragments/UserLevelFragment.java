/*
 * User-level page: shows the avatar, level and privilege effect lists taken from the shared grade
 * info. BaseLevelFragment calls bindLevelData, onDataLoaded and onLoadFailed; this class fills its
 * views and flips the two loading layouts between Normal, Failed and Loading. Click handling
 * routes the more buttons and effect items to medal pages, the upgrade button to a web page, and
 * either refresh icon to a new request through levelsCallback. PrivilegeEffectsBinder receives
 * this fragment as the click listener for the effect items it binds.
 */
package com.live.level.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.bus.annotation.EventSubscribe;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageLoader2;
import app.res.AppDrawables;
import app.res.AppIds;
import app.res.AppStrings;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.okhttp.api.secure.biz.handler.UserInfoGradeNativeHandler;
import base.sys.link.LinkOpener;
import base.sys.web.WebUrlUtils;

import com.live.level.widget.PrivilegeEffectsBinder;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;
import com.lanvalix.data.user.model.UserInfoGradeNative;
import com.lanvalix.router.MedalRouter;

import lib.basement.databinding.FragmentLevelUserBinding;

import widget.ui.view.MultiStatusLayout;
import widget.ui.view.utils.ViewUtil;

/**
 * 用户等级
 */
public class UserLevelFragment extends BaseLevelFragment<FragmentLevelUserBinding> implements View.OnClickListener {

    private MicoImageView avatarImage;
    private MultiStatusLayout avatarLoadingLayout, joinEffectLoadingLayout;
    /**
     * Created after the views are bound and used on every bind to fill both effect containers.
     */
    private PrivilegeEffectsBinder effectsBinder;

    @Override
    protected void onViewBindingCreated(@NonNull FragmentLevelUserBinding viewBinding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(viewBinding, savedInstanceState, inflater);

        avatarImage = viewBinding.idUserAvartarIv;
        avatarLoadingLayout = viewBinding.idAvatarDecoLoadMsl;
        joinEffectLoadingLayout = viewBinding.idJoinEffectLoadMsl;

        // Both refresh icons carry the same id, so a single onClick branch serves both loading
        // layouts.
        ViewUtil.setOnClickListener(this,
                viewBinding.idAvatarDecoMoreLl,
                viewBinding.idJoinEffectMoreLl,
                viewBinding.idUpgradeLevelBtn,
                avatarLoadingLayout.findViewById(AppIds.id_internal_refresh_icon),
                joinEffectLoadingLayout.findViewById(AppIds.id_internal_refresh_icon));

        LinearLayout idAvatarDecoContainerLl = viewBinding.idAvatarDecoContainerLl;
        LinearLayout idJoinEffectContainerLl = viewBinding.idJoinEffectContainerLl;
        effectsBinder = new PrivilegeEffectsBinder(idAvatarDecoContainerLl, idJoinEffectContainerLl, this);
    }

    @Override
    protected void bindLevelData(UserInfoGradeNative gradeInfo) {
        // 未获取到用户等级信息
        if (ObjectUtils.isNull(gradeInfo)) {
            // With no grade info the avatar is loaded with a null URL and the level view falls
            // back to the cached user grade.
            ImageLoader.loadImage((String) null, ImageSourceType.AVATAR_MID, avatarImage);
            levelView.setBackgroundByLevel(PayStateUtils.getUserGrade(), false);
        } else {
            showLevelInfo(gradeInfo, false);
            ImageLoader.loadAvatar(CurrentUserProvider.getUserAvatar(), ImageSourceType.AVATAR_MID, avatarImage);
            // Effect lists are bound only with real grade info; the null branch leaves them as
            // they were.
            effectsBinder.bind(gradeInfo.privilegeAvatarInfos, gradeInfo.privilegeJoinInfos);
        }
    }

    @Override
    protected void onLoadFailed() {
        // These guards cover callbacks that arrive before the views have been bound.
        if (ObjectUtils.isAllNotNull(avatarLoadingLayout)) {
            avatarLoadingLayout.setCurrentStatus(MultiStatusLayout.Status.Failed);
        }
        if (ObjectUtils.isAllNotNull(joinEffectLoadingLayout)) {
            joinEffectLoadingLayout.setCurrentStatus(MultiStatusLayout.Status.Failed);
        }
    }

    @Override
    protected void onDataLoaded(UserInfoGradeNative gradeInfo) {
        if (ObjectUtils.isAllNotNull(avatarLoadingLayout)) {
            avatarLoadingLayout.setCurrentStatus(MultiStatusLayout.Status.Normal);
        }
        if (ObjectUtils.isAllNotNull(joinEffectLoadingLayout)) {
            joinEffectLoadingLayout.setCurrentStatus(MultiStatusLayout.Status.Normal);
        }
        // Status is set to Normal before the base handling runs.
        super.onDataLoaded(gradeInfo);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppIds.id_avatar_deco_more_ll) {
            MedalRouter.openAvatarDecoPage(getActivity());
        } else if (v.getId() == AppIds.id_join_effect_more_ll) {
            MedalRouter.openJoinEffectPage(getActivity());
        } else if (v.getId() == AppIds.id_upgrade_level_btn) {
            // 升级说明
            LinkOpener.open(getActivity(), WebUrlUtils.buildUrl("/level.html"));
        } else if (v.getId() == AppIds.id_internal_refresh_icon) {
            // 重试
            avatarLoadingLayout.setCurrentStatus(MultiStatusLayout.Status.Loading);
            joinEffectLoadingLayout.setCurrentStatus(MultiStatusLayout.Status.Loading);
            if (ObjectUtils.isAllNotNull(levelsCallback)) {
                levelsCallback.refreshData();
            }
        } else {
            // 效果的点击事件
            Object object = v.getTag();
            if (ObjectUtils.isNull(object)) {
                return;
            }
            if (object instanceof PrivilegeAvatarInfo) {
                MedalRouter.openAvatarDecoPage(getActivity());
            } else if (object instanceof PrivilegeJoinInfo) {
                MedalRouter.openJoinEffectPage(getActivity());
            }
        }
    }

    @Override
    public String getTitle() {
        return ResourceUtils.getString(AppStrings.string_user_lv);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoader2.setImageRes(backgroundImage, AppDrawables.pic_userlevel_background);
    }

    @EventSubscribe
    @Override
    public void onUserInfoGradeNativeHandler(UserInfoGradeNativeHandler.Result result) {
        super.onUserInfoGradeNativeHandler(result);
    }

    @Override
    protected int getPanelHeight() {
        return ResourceUtils.dpToPx(88.0F);
    }
}
