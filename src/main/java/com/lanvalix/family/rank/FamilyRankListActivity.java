/*
 * Top-level ranking screen for one family. A first-level tab bar drives a pager of first-level
 * pages supplied by FamilyRankFirstPagerAdapter. onViewBindingCreated sets up the tab bar and its
 * help action, adjusts margins for Hindi, reads familyId from the intent and attaches the pager
 * adapter. Tab selections become pager moves through FamilyRankTabMapper, and indexes the mapper
 * does not know are ignored.
 */
package com.lanvalix.family.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.sys.utils.LocaleUtils;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.router.FamilyInviteRouter;

import app.res.IdRes2;

import lib.basement.databinding.ActivityFamilyRankListBinding;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.tabbar.OnTabSelectedListener;
import widget.ui.view.utils.ViewUtil;

public class FamilyRankListActivity extends BaseMixToolbarVBActivity<ActivityFamilyRankListBinding>
        implements OnTabSelectedListener {
    private FamilyRankFirstPagerAdapter firstPagerAdapter;
    /**
     * The tab selected first in initTabBar.
     */
    private int selectedTabId = IdRes2.id_family_rb_tab_contribute;
    private int familyId;

    private void initTabBar(ActivityFamilyRankListBinding mainBinding) {
        mainBinding.idRankingBoardFirstTabbar.setOnTabClickListener(this);
        /*帮助*/
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FamilyInviteRouter.showHelp(FamilyRankListActivity.this);
            }
        }, this.findViewById(IdRes2.id_tb_action_help));

        // This selection is made during initTabBar, before familyId is read and before the pager
        // adapter is attached.
        mainBinding.idRankingBoardFirstTabbar.setSelectedTab(selectedTabId);
    }

    private void adjustTopBarMargins() {
        // Only for Hindi: the two top-bar frames get 6dp outer margins and 3dp margins where they
        // face each other. The existing LayoutParams objects are changed in place, which works
        // here because this runs before the first layout pass.
        if (LocaleUtils.getLanguage().equalsIgnoreCase("hi")) {
            FrameLayout topBarLayout2 = (FrameLayout) findViewById(IdRes2.fl_top_bar_2);
            FrameLayout topBarLayout3 = (FrameLayout) findViewById(IdRes2.fl_top_bar_3);
            LinearLayout.LayoutParams topBarParams2 = (LinearLayout.LayoutParams) topBarLayout2.getLayoutParams();
            LinearLayout.LayoutParams topBarParams3 = (LinearLayout.LayoutParams) topBarLayout3.getLayoutParams();
            topBarParams2.leftMargin = ResourceUtils.dpToPx(6.0f);
            topBarParams2.rightMargin = ResourceUtils.dpToPx(3.0f);
            topBarParams3.leftMargin = ResourceUtils.dpToPx(3.0f);
            topBarParams3.rightMargin = ResourceUtils.dpToPx(6.0f);
        }
    }


    @Override
    protected void onViewBindingCreated(@NonNull ActivityFamilyRankListBinding viewBinding,
                            @Nullable Bundle savedInstanceState) {
        initTabBar(viewBinding);
        adjustTopBarMargins();
        // Defaults to 0 when the intent has no familyId extra; the value is passed on to every
        // first-level page through the adapter.
        familyId = this.getIntent().getIntExtra("familyId", 0);

        firstPagerAdapter = new FamilyRankFirstPagerAdapter(getSupportFragmentManager(), familyId);
        viewBinding.idRankingBoardFirst.setAdapter(firstPagerAdapter);
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.applyDefaults();
        return builder.build();
    }

    @Override
    public void onTabSelected(View v, int index, int defaultSelectTabId) {
        // A negative result means the mapper has no page for this tab index, so the tap changes
        // nothing.
        int pageIndex = FamilyRankTabMapper.getPageIndex(index);
        if (pageIndex < 0) {
            return;
        }

        // The binding is checked first because it may be null. The second argument is true unless
        // defaultSelectTabId is -1.
        if (ObjectUtils.isNotNull(getViewBinding())) {
            getViewBinding().idRankingBoardFirst.setCurrentPage(pageIndex, defaultSelectTabId != -1);
        }
    }

    /**
     * Tapping the selected tab again does nothing.
     */
    @Override
    public void onTabReselected(View v, int index) {
    }

}
