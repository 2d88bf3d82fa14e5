/*
 * Shows one user's contribution ranking inside a view pager that holds a single
 * ContributionRankingBoardFragment, which gets the "default_position" and "targetUid" extras from
 * the launching intent. A ride icon sits above the board and is shifted sideways according to the
 * selected page: no offset for position 0, and 82dp for any other position, with the sign flipped
 * in right-to-left layouts. The inner fragment calls onPageSelected on this activity as its
 * RankingBoardListener, and that call animates the icon to its new offset. The last animation is
 * kept so it can be cancelled in onDestroy.
 */
package com.live.common.old.rankingboard.contribution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.fragment.app.Fragment;

import base.common.utils.ResourceUtils;
import base.widget.activity.BaseMixToolbarVBActivity;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.common.old.rankingboard.contribution.fragments.ContributionRankingBoardFragment;
import com.live.common.old.rankingboard.simple.RankingBoardListener;
import com.live.common.old.rankingboard.simple.adapter.RankingPagerAdapter;
import com.live.common.ui.dialogs.ride.TopRideDialog;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ActivityContributionRankingBoardBinding;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.ViewUtil;

/**
 * 主播个人贡献排行榜
 */
public class ContributionRankingBoardActivity extends BaseMixToolbarVBActivity<ActivityContributionRankingBoardBinding> implements RankingBoardListener {
    /**
     * Holds the most recent translation animation so onDestroy can cancel it; it stays null until
     * a page change actually moves the icon.
     */
    private ViewPropertyAnimatorCompat animator;

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.applyDefaults();
        return builder.build();
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityContributionRankingBoardBinding binding, @Nullable Bundle savedInstanceState) {
        binding.idTop1RideIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new TopRideDialog(ContributionRankingBoardActivity.this, 1).show();
            }
        });

        Intent intent = getIntent();
        // Missing extras fall back to position 0 and uid 0; a uid of 0 reaches the list fragments,
        // which skip their request when the uid is not positive.
        int defaultPosition = intent.getIntExtra("default_position", 0);
        long targetUid = intent.getLongExtra("targetUid", 0);

        // Sets the starting offset without animation so the icon already matches the first page,
        // e.g. position 1 in a left-to-right layout gives +82dp and in right-to-left gives -82dp.
        if (defaultPosition == 0) {
            binding.idTop1RideIv.setTranslationX(0);
        } else {
            int offset = ResourceUtils.dpToPx(82.0f);
            binding.idTop1RideIv.setTranslationX(LayoutDirectionUtils.isRtl(this) ? -offset : offset);
        }

        // Only one page is added, so the outer pager never scrolls; the inner fragment owns the
        // actual tabs.
        List<Fragment> fragmentList = new ArrayList<>();
        ContributionRankingBoardFragment fragment = new ContributionRankingBoardFragment();
        fragment.setTargetArguments(defaultPosition, targetUid);
        fragmentList.add(fragment);
        binding.idContributionRbVp.setAdapter(new RankingPagerAdapter(getSupportFragmentManager(), fragmentList));
    }

    @Override
    public void onPageSelected(int position) {
        // Page callbacks can arrive when no binding exists, and then there is no icon to move.
        if (getBinding() == null) {
            return;
        }
        boolean global = position == 0;
        boolean rtl = LayoutDirectionUtils.isRtl(this);
        float targetTranslationX = global ? 0 : ResourceUtils.dpToPx(rtl ? -82.0f : 82.0f);
        // Avoids restarting the animation when the icon is already in place, e.g. selecting
        // position 0 while the translation is already 0.
        if (targetTranslationX == getBinding().idTop1RideIv.getTranslationX()) {
            return;
        }
        animator = ViewCompat.animate(getBinding().idTop1RideIv)
                .translationX(targetTranslationX)
                .setDuration(300);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        // Stops any running translation before teardown so it does not keep driving a view of a
        // destroyed activity.
        ViewUtil.cancelAnimator(animator, true);
        super.onDestroy();
    }
}
