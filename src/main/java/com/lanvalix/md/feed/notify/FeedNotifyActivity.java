/*
 * Shows like and comment notifications as two tabs over a pager. The tab ids given to
 * TabViewFactory and the fragments given to the adapter are in the same order: liked first, then
 * comments. After setup, the tab named in the launching intent is selected and both tabs' tip
 * badges are refreshed. Later UpdateTipEvents refresh only the matching tab: true means comments
 * and false means likes.
 */
package com.lanvalix.md.feed.notify;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.res.IdRes2;

import base.sys.link.main.MainLinkHelper;
import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipEvent;
import base.widget.activity.LiveBaseActivity;
import base.widget.fragment.adapter.SimpleFragmentPagerAdapter;
import base.widget.fragment.host.FragmentHost;

import com.lanvalix.md.feed.notify.fragments.FeedNotifyCommentsFragment;
import com.lanvalix.md.feed.notify.fragments.FeedNotifyLikedFragment;
import com.lanvalix.ui.tip.feed.FeedTabTipHelper;

import event.bus.annotation.EventSubscribe;

import lib.basement.databinding.ActivityFeedNotifyBinding;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;
import libx.android.design.viewpager.tablayout.TabViewFactory;

/**
 * <pre>
 * feed notify
 * </pre>
 */
public class FeedNotifyActivity extends LiveBaseActivity<ActivityFeedNotifyBinding> implements FragmentHost {

    /**
     * Kept as a field so the event handler can reach the tabs after initViews.
     */
    private LibxTabLayout tabLayout;

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        final LibxTabLayout idTabLayout = getViewBinding().idTabLayout;
        tabLayout = idTabLayout;

        final LibxViewPager idViewPager = getViewBinding().idViewPager;
        // The id order must match the fragment order passed to the adapter below, or a tab would
        // show the other list.
        final TabViewFactory tabViewFactory = new TabViewFactory(true,
                IdRes2.id_feednotify_tab_liked,
                IdRes2.id_feednotify_tab_comments);
        tabViewFactory.setupWith(idTabLayout);
        idViewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                new FeedNotifyLikedFragment(),
                new FeedNotifyCommentsFragment()));
        // The pager must have its adapter before the tab layout is linked to it.
        idTabLayout.setupWithViewPager(idViewPager);

        // Tab link
        MainLinkHelper.selectTabFromIntent(getIntent(), idTabLayout);

        // false refreshes the liked tab and true the comments tab, matching the mapping in
        // onUpdateTipEvent.
        FeedTabTipHelper.refreshTabTip(tabLayout, false);
        FeedTabTipHelper.refreshTabTip(tabLayout, true);
    }

    @EventSubscribe
    public void onUpdateTipEvent(UpdateTipEvent event) {
        // Each type is checked on its own, so an event carrying both types refreshes both tabs.
        if (event.hasType(MDUpdateTipType.TIP_NEW_COMMENT)) {
            FeedTabTipHelper.refreshTabTip(tabLayout, true);
        }
        if (event.hasType(MDUpdateTipType.TIP_NEW_LIKE)) {
            FeedTabTipHelper.refreshTabTip(tabLayout, false);
        }
    }
}
