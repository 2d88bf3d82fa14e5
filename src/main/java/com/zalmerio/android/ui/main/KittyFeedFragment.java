/*
 * Feed tab page that adds a notification action, a create-post action, a one-time create-post tip
 * and a snow effect on top of the base main feed page. onViewBindingCreated attaches the snow view
 * to the inflated root. onContentViewReady finds the title actions and decides whether the tip
 * shows. Clicks pass through ClickHelper into onClick(View, int), and bus events keep the
 * notification badge current and move the tab selection after a post is created. tipsHelperView is
 * nulled when the tip is not shown or once the create action dismisses it, so that dismissal runs
 * at most once.
 */
package com.zalmerio.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.biz.image.select.utils.ImageFilterSourceType;
import base.common.utils.ObjectUtils;
import base.sys.link.main.MainLinkType;
import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipEvent;
import base.sys.utils.PrefUtils;
import base.widget.activity.BaseActivity;

import com.zalmerio.android.R;
import com.zalmerio.android.databinding.FragmentKittyFeedBinding;
import com.zalmerio.android.ui.main.widget.FeedTabHelper;
import com.zalmerio.android.effect.SnowHelper;
import com.lanvalix.launch.FeedImageSender;
import com.lanvalix.launcher.FeedNoticeLauncher;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.data.event.feed.FeedCreateEvent;
import com.lanvalix.ui.tip.badge.TipBadgeHelper;
import com.lanvalix.md.feed.ui.BaseMainFeedFragment;
import com.lanvalix.md.main.widget.TitleActionView;

import app.ui.click.ClickHelper;
import app.ui.click.ClickListener;

import event.bus.annotation.EventSubscribe;

import widget.ui.view.SnowView;
import widget.ui.view.TipsHelperView;
import widget.ui.view.utils.ViewUtil;

public class KittyFeedFragment extends BaseMainFeedFragment implements ClickListener {
    private SnowView snowView;
    TitleActionView titleActionView;
    TipsHelperView tipsHelperView;

    @Override
    protected void initTabHelper() {
        // Supplies the base class's feedRefresher as a FeedTabHelper over the tab layout.
        this.feedRefresher = new FeedTabHelper(tabLayout);
    }

    @Override
    protected void onContentViewReady(View rootView) {
        super.onContentViewReady(rootView);
        this.titleActionView = rootView.findViewById(R.id.id_tb_action_notification);
        this.tipsHelperView = rootView.findViewById(R.id.id_feed_create_thv);
        // Only the notification and create-post actions get this listener; both end in
        // onClick(View, int).
        ViewUtil.setOnClickListener(this, titleActionView, rootView.findViewById(R.id.id_tb_action_create_feed));

        // The tip shows only when the pay state is active and the preference still allows the
        // TAG_FEED_CREATE_TIPS tip; 3000 is passed as the auto-dismiss argument.
        if (PayStateUtils.isPayStateActive() && PrefUtils.canShowTip("TAG_FEED_CREATE_TIPS")) {
            tipsHelperView.showAutoDismissTips(3000, true, true);
        } else {
            // Dropping the reference here means the create-post click will not try to dismiss a
            // tip that never showed.
            tipsHelperView = null;
        }

    }

    @Override
    public void onClick(View view, int id) {
        if (R.id.id_tb_action_create_feed == id) {
            // The first tap dismisses the tip and forgets it, so later taps go straight to image
            // selection.
            if (ObjectUtils.nonNull(tipsHelperView)) {
                tipsHelperView.dismissTips(false, true);
                this.tipsHelperView = null;
            }
            // Opens image selection for the album-edit feed source, tagged with this page's tag.
            FeedImageSender.startFeedImageSelect(getActivity(), getPageTag(), ImageFilterSourceType.ALBUM_EDIT_FEED);
        } else if (R.id.id_tb_action_notification == id) {
            FeedNoticeLauncher.startFeedNotice(getActivity(), null);
        }
    }

    @Override
    protected ViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because a fragment's root view is added to the container by the
        // fragment manager, not by the inflater.
        return FragmentKittyFeedBinding.inflate(inflater, container, false);
    }

    @EventSubscribe
    public void onFeedCreatePost(FeedCreateEvent event) {
        // The event can arrive while tabLayout is unset, and then no tab is switched.
        if (ObjectUtils.nonNull(tabLayout)) {
            // After a post is created, switches to nearby when the page has it and to recommend
            // otherwise.
            tabLayout.setSelectedTab(nearbyEnabled ? R.id.id_feed_tab_nearby : R.id.id_feed_tab_hot);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ViewBinding bind, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(bind, savedInstanceState, inflater);
        // The snow view is kept so onPause can stop its animation.
        this.snowView = SnowHelper.attachSnowView((BaseActivity) getActivity(), bind.getRoot());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TipBadgeHelper.updateTipBadge(this.titleActionView);
    }

    /**
     * 广播处理
     */
    @Override
    @EventSubscribe
    public void onMainLinkEvent(MainLinkType event) {
        super.onMainLinkEvent(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ObjectUtils.nonNull(snowView)) {
            // Stops the snow effect at once when the page pauses, if a snow view was attached.
            snowView.stopAnimationNow();
        }
    }

    @Override
    @EventSubscribe
    public void onUpdateTipEvent(UpdateTipEvent event) {
        super.onUpdateTipEvent(event);
        // Only new-like and new-comment tips refresh the notification badge; other tip types get
        // just the base handling.
        if (event.containsType(MDUpdateTipType.TIP_NEW_LIKE, MDUpdateTipType.TIP_NEW_COMMENT)) {
            TipBadgeHelper.updateTipBadge(titleActionView);
        }
    }

    @Override
    public void onClick(View view) {
        // ClickHelper routes the click back to onClick(View, int) with the view's id.
        ClickHelper.dispatchClick(this, view);
    }
}
