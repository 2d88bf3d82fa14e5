/*
 * Hosts the user-level and live-level pages in a ViewPager and owns the grade data both pages
 * share through LevelsCallback. On creation it builds the pages, then requests the grade info
 * tagged with this page's tag and the "from" extra. The matching result event is stored in
 * gradeInfo, which pages read with getGradeInfo; refreshData sends the same request again. Scroll
 * offsets reported by the pages decide whether the tab strip counts as pinned, and colours are
 * repainted only when that flag flips.
 */
package com.live.level;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;
import androidx.fragment.app.Fragment;

import event.bus.annotation.EventSubscribe;
import app.res.AppColors;
import app.res.AppIds;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.handler.UserInfoGradeNativeHandler;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.widget.activity.BaseMixToolbarVBActivity;
import base.widget.fragment.adapter.SimpleFragmentPagerAdapter;

import com.live.level.fragments.UserLevelFragment;
import com.live.level.fragments.VjLevelFragment;
import com.lanvalix.data.user.model.UserInfoGradeNative;

import lib.basement.databinding.ActivityLevesBinding;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.TextViewUtils;

/**
 * 直播等级界面
 */
public class LevelsActivity extends BaseMixToolbarVBActivity<ActivityLevesBinding> implements LevelsCallback {
    private UserInfoGradeNative gradeInfo;
    /**
     * True while the tab container has reached its pinned position; starts false, matching the
     * unpinned colours.
     */
    private boolean isTabPinned = false;
    private int fromPage;

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.setMode(1);
        return builder.build();
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityLevesBinding viewBinding, @Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Kept in a field because refreshData repeats the request with the same value.
        fromPage = intent.getIntExtra("from", 0);
        initViewPager(viewBinding, intent);
        BaseApiUserService.requestUserInfoGrade(getPageTag(), fromPage);
    }

    @Override
    public void onOffsetChanged(int verticalOffset, int distanceY) {
        ActivityLevesBinding viewBinding = getViewBinding();
        if (ObjectUtils.isNull(viewBinding)) {
            return;
        }

        // Pinned once the remaining distance fits inside the tab container; e.g. distanceY 500,
        // offset 400 and height 120 give 100, which pins. The checks against isTabPinned keep
        // repaints to state changes.
        if (distanceY - verticalOffset <= viewBinding.idTbcontainerFl.getHeight()) {
            if (!isTabPinned) {
                isTabPinned = true;
                updateTabColors();
            }
        } else if (isTabPinned) {
            isTabPinned = false;
            updateTabColors();
        }
    }

    private void initViewPager(ActivityLevesBinding viewBinding, Intent intent) {
        int pageIndex = intent.getIntExtra("pageIndex", 0);
        // The same extras go to both pages, each as its own Bundle copy, so neither page's
        // arguments are shared with the other.
        Bundle args = intent.getExtras();
        Fragment fragUserLevel = new UserLevelFragment();
        Fragment fragLiveLevel = new VjLevelFragment();
        if (ObjectUtils.isNotNull(args)) {
            fragUserLevel.setArguments(new Bundle(args));
            fragLiveLevel.setArguments(new Bundle(args));
        }
        viewBinding.vpLiveLevel.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragUserLevel, fragLiveLevel));
        viewBinding.idTabLayout.setupWithViewPager(viewBinding.vpLiveLevel);
        // Only two pages exist, so the requested index is clamped; e.g. 5 becomes 1 and -2 becomes
        // 0.
        viewBinding.vpLiveLevel.setCurrentPage(MathUtils.clamp(pageIndex, 0, 1), false);
    }

    private void updateTabColors() {
        ActivityLevesBinding viewBinding = getViewBinding();
        if (ObjectUtils.isNull(viewBinding)) {
            return;
        }

        // Status bar mode 1 while unpinned and 0 once pinned.
        setStatusBarMode(!isTabPinned ? 1 : 0, true);
        int colorRes = isTabPinned ? AppColors.textcolor_levels_tab_2 : AppColors.textcolor_levels_tab;
        // 更新tab颜色
        TextViewUtils.setTextColorRes2((TextView) viewBinding.idTabLayout.getTabView(AppIds.id_tab_userlevel), colorRes);
        TextViewUtils.setTextColorRes2((TextView) viewBinding.idTabLayout.getTabView(AppIds.id_tab_livinglevel), colorRes);

        // 更新滑块颜色
        viewBinding.idTabLayout.setSliderColorRes(isTabPinned ? AppColors.color02E8D7 : AppColors.white);

        // 更新背景颜色
        viewBinding.idTbcontainerFl.setBackgroundColor(isTabPinned ? Color.WHITE : Color.TRANSPARENT);

    }

    @Override
    public Object getSender() {
        return getPageTag();
    }

    // 监听返回的个人等级
    @EventSubscribe
    public void onUserInfoGradeNativeHandler(UserInfoGradeNativeHandler.Result result) {
        // Results for other senders are ignored, so requests from other screens cannot overwrite
        // this page's data.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // A failed result leaves the previous gradeInfo in place instead of clearing it.
        if (result.getFlag()) {
            gradeInfo = result.getUserInfoGradeNative();
        }
    }

    @Override
    public UserInfoGradeNative getGradeInfo() {
        return gradeInfo;
    }

    @Override
    public void refreshData() {
        BaseApiUserService.requestUserInfoGrade(getPageTag(), fromPage);
    }
}
