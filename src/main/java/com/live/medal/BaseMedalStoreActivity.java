/*
 * Base screen for a user's medal collection. It reads the target uid from the intent, looks up the
 * pager, tab and summary views, and calls loadBackground only for a positive uid; subclasses
 * extend that hook to build their pages. onResume closes the screen without animation when the uid
 * is not positive. Toolbar clicks are debounced and open either a help page from config or the
 * medal edit screen. updateMedalStats writes the counts with negatives clamped to zero.
 */
package com.live.medal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import base.common.utils.ClickUtil;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.sys.link.LinkOpener;
import core.common.store.ConfigStore;
import base.sys.web.WebUrlUtils;
import base.widget.activity.BaseMixToolbarVBActivity;
import base.widget.fragment.pager.MedalPagerAdapter;

import com.live.medal.ui.fragments.AchievementMedalsFragment;
import com.live.medal.ui.fragments.ActivityMedalsFragment;
import com.live.medal.ui.fragments.UserMedalsFragment;
import com.lanvalix.router.MedalRouter;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;

import lib.image.loader.ImageLoader2;
import core.ui.pager.PageListener;

import generated.res.DrawableRes2;
import generated.res.IdRes2;
import generated.res.StringRes;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.ViewPagerUtils;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.ui.view.utils.TextViewUtils;

public abstract class BaseMedalStoreActivity<VB extends	ViewBinding> extends BaseMixToolbarVBActivity<VB> implements View.OnClickListener, PageListener,MedalStoreCallback {

    protected LibxTabLayout tabLayout;
    private TextView medalNumText;
    private TextView medalWorthText;
    private LibxViewPager viewPager;
    private ImageView summaryBackgroundImage;
    protected long targetUid;

    /**
     * PageListener callback: moves the pager to the page asked for.
     */
    @Override
    public void onPageSelected(int position) {
        ViewPagerUtils.setCurrentItem(viewPager,position);
    }

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState) {
        // parseIntent runs before bindViews because subclasses read parsed fields there;
        // UserMedalsActivity uses the gender text as its title.
        parseIntent(getIntent());
        bindViews(binding);
        // A zero or negative uid skips loading; onResume then closes the screen.
        if (this.targetUid <= 0L) {
            return;
        }
        loadBackground();
    }
    protected void parseIntent(Intent intent){
        // Defaults to 0 when the extra is missing, which leads to the screen closing in onResume.
        this.targetUid = intent.getLongExtra("targetUid", 0L);
    }
    protected void bindViews(@NonNull VB binding){
        this.viewPager = findViewById(IdRes2.id_view_pager);
        this.tabLayout = findViewById(IdRes2.id_tab_layout);
        this.summaryBackgroundImage = findViewById(IdRes2.id_summary_background_iv);
        this.medalNumText = findViewById(IdRes2.id_medal_num_tv);
        this.medalWorthText = findViewById(IdRes2.id_medal_worth_tv);
    }
    protected void setupViewPager(boolean withProgress) {
        // The own profile shows achievement and activity tabs, other users a single medal list
        if (ProfileSourceHelper.isSelf(this.targetUid)) {
            MedalPagerAdapter pagerAdapter = new MedalPagerAdapter(
                    getSupportFragmentManager(),
                    new AchievementMedalsFragment(),
                    new ActivityMedalsFragment()
            );
            this.viewPager.setAdapter(pagerAdapter);
        } else {
            // The other user's fragment gets all of the activity's intent extras as its arguments,
            // when there are any.
            Bundle arguments = getIntent().getExtras();
            Fragment fragment = new UserMedalsFragment();
            if (ObjectUtils.areNotNull(arguments)) {
                fragment.setArguments(arguments);
            }

            MedalPagerAdapter pagerAdapter = new MedalPagerAdapter(
                    getSupportFragmentManager(),
                    fragment
            );
            this.viewPager.setAdapter(pagerAdapter);
        }

        // The tab layout may be missing from a layout, so it is linked to the pager only if found.
        if (ObjectUtils.isNotNull(this.tabLayout)) {
            tabLayout.setupWithViewPager(this.viewPager);
        }
    }
    protected void loadBackground() {
        ImageLoader2.setImageRes(this.summaryBackgroundImage, DrawableRes2.img_profile_medal_bg);
    }
    public void updateMedalStats(int totalMedalCount, int totalWorthCount) {
        // Negative counts show as zero; for example, -3 shows as "0".
        String medalText = ResourceUtils.getString(StringRes.string_medal_num_with, String.valueOf(Math.max(0, totalMedalCount)));
        TextViewUtils.setText(this.medalNumText, medalText);

        String worthText = ResourceUtils.getString(StringRes.string_medal_total_worth_with, String.valueOf(Math.max(0, totalWorthCount)));
        TextViewUtils.setText(this.medalWorthText, worthText);
    }
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Rapid repeat taps are dropped before any dispatch.
        if (ClickUtil.isFastClick()) {
            return;
        }

        if (viewId == IdRes2.id_tb_action_help) {
            String url = ConfigStore.getString("MEDAL_HELP");
            // The help page opens only if the MEDAL_HELP config value is neither null nor blank.
            if (!ObjectUtils.isNull(url) && !ObjectUtils.isBlank(url)) {
                LinkOpener.open(this, WebUrlUtils.buildUrl(url));
            }
        }
        if (viewId == IdRes2.id_tb_action_edit) {
            MedalRouter.openMedalEdit(this);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Close without animation when no valid target user was passed
        if (this.targetUid <= 0L) {
            // Finishing and then passing 0, 0 to overridePendingTransition closes the screen with
            // no exit animation.
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public int getEmptyIconRes() {
        return DrawableRes2.icon_empty_medal;
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = new TitleBarConfig.Builder();
        builder.applyDefaults();
        return builder.build();
    }

}
