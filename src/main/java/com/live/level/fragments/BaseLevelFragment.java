package com.live.level.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.res.AppIds;
import app.res.AppStrings;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.handler.UserInfoGradeNativeHandler;
import base.widget.fragment.BaseViewBindingFragment;
import base.widget.fragment.TitledPage;

import com.live.level.LevelsCallback;
import com.live.level.widget.LevelBackgroundArcView;
import com.lanvalix.data.user.model.UserInfoGradeNative;

/**
 * A page of the levels screen: the level, its score and the way to the next level over a
 * background in the level's colours, from the levels that the screen fetched (LevelsCallback).
 * Its layout holds the summary's views under the ids of include_level_summary_panel.
 */
public abstract class BaseLevelFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> implements TitledPage {

    protected LevelsCallback levelsCallback;
    protected LevelBackgroundArcView levelView;
    protected ImageView backgroundImage;
    private TextView curLevelView, curValueView, nextNeedView, levelStartView, levelEndView;
    private ProgressBar levelProgress;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof LevelsCallback) {
            levelsCallback = (LevelsCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        levelsCallback = null;
    }

    @Override
    protected void onViewBindingCreated(@NonNull VB viewBinding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        View root = viewBinding.getRoot();
        levelView = root.findViewById(AppIds.id_level_bg_arc_view);
        backgroundImage = root.findViewById(AppIds.id_background_effect_iv);
        curLevelView = root.findViewById(AppIds.id_cur_level_tv);
        curValueView = root.findViewById(AppIds.id_cur_value_tv);
        nextNeedView = root.findViewById(AppIds.id_next_need_value_tv);
        levelStartView = root.findViewById(AppIds.id_level_animate1);
        levelEndView = root.findViewById(AppIds.id_level_animate2);
        levelProgress = root.findViewById(AppIds.id_level_animate_pb);
        final View summary = root.findViewById(AppIds.id_summary_container_fl);
        NestedScrollView scrollView = root.findViewById(AppIds.id_nested_scroll_view);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (ObjectUtils.isNotNull(levelsCallback)) {
                // The summary's panel stays in sight under the tabs.
                levelsCallback.onOffsetChanged(scrollY, summary.getHeight() - getPanelHeight());
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindLevelData(ObjectUtils.isNotNull(levelsCallback) ? levelsCallback.getGradeInfo() : null);
    }

    /** The answer to the screen's request: shown, or the page tells it failed. */
    public void onUserInfoGradeNativeHandler(UserInfoGradeNativeHandler.Result result) {
        if (ObjectUtils.isNull(levelsCallback) || !result.isSenderEqualTo(levelsCallback.getSender())) {
            return;
        }
        if (result.getFlag() && ObjectUtils.isNotNull(result.getUserInfoGradeNative())) {
            onDataLoaded(result.getUserInfoGradeNative());
        } else {
            onLoadFailed();
        }
    }

    protected void onDataLoaded(UserInfoGradeNative gradeInfo) {
        if (ObjectUtils.isNotNull(getViewBinding())) {
            bindLevelData(gradeInfo);
        }
    }

    protected void onLoadFailed() {
    }

    /**
     * The level, its score and what the next level still needs; the anchor level when isAnchor,
     * else the user level.
     */
    protected void showLevelInfo(UserInfoGradeNative gradeInfo, boolean isAnchor) {
        int level = isAnchor ? gradeInfo.anchorGrade : gradeInfo.userGrade;
        long score = isAnchor ? gradeInfo.anchorScore : gradeInfo.userScore;
        long start = isAnchor ? gradeInfo.anchorGradeScore : gradeInfo.userGradeScore;
        long next = isAnchor ? gradeInfo.anchorNextGradeScore : gradeInfo.userNextGradeScore;
        levelView.setBackgroundByLevel(level, isAnchor);
        curLevelView.setText(ResourceUtils.getString(AppStrings.string_level_cur, level));
        curValueView.setText(ResourceUtils.getString(AppStrings.string_level_value, score));
        levelStartView.setText(ResourceUtils.getString(AppStrings.string_level_cur, level));
        levelEndView.setText(ResourceUtils.getString(AppStrings.string_level_cur, level + 1));
        nextNeedView.setText(ResourceUtils.getString(AppStrings.string_level_next_need, Math.max(next - score, 0), level + 1));
        levelProgress.setProgress(next > start ? (int) (100 * (Math.min(score, next) - start) / (next - start)) : 0);
    }

    /** Shows the levels; null (none fetched yet) shows what is known of the user. */
    protected abstract void bindLevelData(UserInfoGradeNative gradeInfo);

    /** The height of the summary's panel, which stays in sight as the page scrolls. */
    protected abstract int getPanelHeight();
}
