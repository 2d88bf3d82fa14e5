/*
 * Shows a live house profile for the uid passed in the intent: a header describing the house and a
 * list of its anchors. Refreshing requests the profile through ApiLiveService, and the result
 * arrives as a LiveHouseProfileHandler.Result event, which fills the header and adapter or shows
 * an empty or network-error placeholder. The follow button and each anchor's follow action send
 * relation changes through ApiRelationService. The matching RelationModifyHandler.Result updates
 * either the button or the list. A scroll listener switches the tab bar between a transparent look
 * while the header is in view and an opaque one once it has scrolled away.
 */
package com.live.house.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.LiveHouseProfileHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.okhttp.api.secure.biz.service.ApiRelationService;
import base.syncbox.model.live.house.LiveHouseInfo;
import base.syncbox.model.live.house.LiveHouseProfile;
import base.sys.app.AppPackageUtils;
import base.sys.relation.RelationHelper;
import base.sys.relation.RelationOp;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseMixToolbarActivity;
import base.widget.toolbar.ToolbarUtils;

import com.live.common.old.task.LivePageSourceType;
import com.live.house.ui.widget.LiveHouseHeaderLayout;
import com.lanvalix.view.drawable.helper.GradientHelper;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.lanvalix.model.store.RelationType;

import event.bus.annotation.EventSubscribe;

import lib.image.loader.ImageLoader2;

import core.app.config.AppConfig;

import live.house.profile.adapter.LiveHouseProfileAdapter;

import app.res.ColorRes;
import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import widget.nice.common.toolbar.TitleBarConfig;
import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class LiveHouseProfileActivity extends BaseMixToolbarActivity implements
        NiceSwipeRefreshLayout.NiceRefreshListener, LiveHouseProfileAdapter.AnchorActionListener {

    PullRefreshLayout refreshLayout;
    View bottomContainer;
    View tabContainer;

    View followButton;
    ImageView followIcon;
    TextView followText;
    View tbLineView;


    private LiveHouseHeaderLayout headerLayout;
    private LiveHouseProfileAdapter adapter;

    /**
     * Live house uid from the intent; also filters profile results and picks which relation result
     * updates the follow button.
     */
    private long uid;
    private View networkErrorView;
    private View emptyView;
    private View retryButton;

    /**
     * Last profile received; null until a successful result arrives.
     */
    private LiveHouseProfile houseProfile;
    private LoadingDialog loadingDialog;
    /**
     * Lazily built tab backgrounds: index 0 is the transparent look and index 1 the opaque one.
     */
    private Drawable[] headerBackgrounds = new Drawable[2];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        LiveHouseInfo liHouseInfo = null;

        if (ObjectUtils.isNotNull(intent)) {
            uid = intent.getLongExtra("uid", 0L);
            liHouseInfo = (LiveHouseInfo) intent.getSerializableExtra("LIVE_PRESENTER_INFO");
            // An invalid uid ends the activity before any view is set up; the return keeps
            // initViews from running.
            if (ObjectUtils.isInvalidId(uid)) {
                finish();
                return;
            }
        }
        setContentView(LayoutRes2.activity_livehouse_home);

        loadingDialog = LoadingDialog.create(this);
        initViews(liHouseInfo);
        // Must run after initViews because it writes to the follow views found there.
        updateFollowState();
        refreshLayout.startRefresh();
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = createToolbarBuilder();
        builder.applyDefaults();
        return builder.build();
    }

    /**
     * Does nothing until a profile has arrived, so a failed first load leaves the header as
     * prefilled from the intent.
     */
    private void refreshHeader() {
        if (ObjectUtils.isNotNull(houseProfile)) {
            headerLayout.setupViews(houseProfile);
            adapter.updateDatas(houseProfile.anchors, false);
        }
    }

    /**
     * Each look is created on first use and then reused, so repeated scroll switches do not
     * allocate new drawables.
     */
    private Drawable headerBackground(boolean transparent) {
        int index = transparent ? 0 : 1;
        Drawable drawable = headerBackgrounds[index];
        if (drawable == null) {
            drawable = transparent ? GradientHelper.createGradient(0x33000000,
                    0, GradientDrawable.Orientation.TOP_BOTTOM) : new ColorDrawable(0xFFFFFFFF);
            headerBackgrounds[index] = drawable;
        }
        return drawable;
    }

    private void initViews(LiveHouseInfo liveHouseInfo) {
        refreshLayout = findViewById(IdRes2.id_refresh_layout);
        bottomContainer = findViewById(IdRes2.id_livehouse_bottom_container);
        tabContainer = findViewById(IdRes2.id_tbcontainer_fl);
        followButton = findViewById(IdRes2.id_livehouse_follow_btn);
        followIcon = findViewById(IdRes2.id_livehouse_followiv_kitty);
        followText = findViewById(IdRes2.id_livehouse_followtv_kitty);
        tbLineView = findViewById(IdRes2.id_tb_line_view);
        // Both placeholders are inflated without a parent; updateEmptyState attaches them as
        // header views only when needed.
        networkErrorView = LayoutInflater.from(this).inflate(LayoutRes2.layout_load_network_error_live_house, null);
        emptyView = LayoutInflater.from(this).inflate(LayoutRes2.layout_empty_livelist, null);
        retryButton = networkErrorView.findViewById(IdRes2.id_load_refresh);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });

        // Starts with the transparent look because the header is visible at first;
        // HeaderScrollListener swaps it later.
        ViewCompat.setBackground(tabContainer, headerBackground(true));
        ViewCompat.setBackground(bottomContainer, GradientHelper.createGradient(0x00FFFFFF,
                0xFFFFFFFF, GradientDrawable.Orientation.TOP_BOTTOM));
        refreshLayout.setNiceRefreshListener(LiveHouseProfileActivity.this);
        // The refresh spinner ends 88dp down instead of at the top edge.
        refreshLayout.setProgressViewOffset(false, 0, ResourceUtils.dpToPx(88.0F));

        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        // With clipping off, items draw through the bottom padding while scrolling instead of
        // being cut at it.
        recyclerView.setClipChildren(false);
        recyclerView.setClipToPadding(false);
        recyclerView.addOnScrollListener(new HeaderScrollListener());
        recyclerView.setPadding(0, 0, 0, ResourceUtils.dpToPx(AppPackageUtils.INSTANCE.isKitty() ? 48.0F : 80.0F));
        // Paging is off because one request returns the whole profile; onLoadMore is left empty to
        // match.
        recyclerView.setLoadEnable(false);
        recyclerView.applyDefaultConfig();

        headerLayout = (LiveHouseHeaderLayout) LayoutInflater.from(this).inflate(LayoutRes2
                .layout_livehouse_top_header, null);
        headerLayout.setOnLiveClickListenre(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.startLiveRoom(LiveHouseProfileActivity.this, uid,
                        LivePageSourceType.LIVE_HOUSE_PROFILE, 0);
            }
        });

        // The header stays first in the list, ahead of any placeholder added later.
        recyclerView.addHeaderView(headerLayout);
        adapter = new LiveHouseProfileAdapter(this, this);
        recyclerView.setAdapter(adapter);

        // Prefills the header from the intent's info so it shows something before the request
        // returns.
        if (ObjectUtils.isNotNull(liveHouseInfo)) {
            headerLayout.setupViews(liveHouseInfo.roomName, liveHouseInfo.micoId, "", liveHouseInfo.avatar);
        }

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loading dialog no request is sent; once shown, it is dismissed in
                // onRelationModify.
                if (ObjectUtils.isNotNull(loadingDialog)) {
                    LoadingDialog.show(loadingDialog);
                    RelationType relationType = RelationHelper.getRelationType(uid);
                    // FRIEND and FAVORITE both count as followed, so a click removes the follow;
                    // any other relation adds it.
                    if (relationType == RelationType.FAVORITE || relationType == RelationType.FRIEND) {
                        ApiRelationService.modifyRelation(getPageTag(), uid, RelationOp.FOLLOW_REMOVE);
                    } else {
                        ApiRelationService.modifyRelation(getPageTag(), uid, RelationOp.FOLLOW_ADD);
                    }
                }
            }
        });
    }

    /**
     * One app variant sets an icon, text colour and label for each state; the other only toggles
     * the button's selected state.
     */
    private void updateFollowState() {
        RelationType relationType = RelationHelper.getRelationType(uid);
        boolean hasFollowed = relationType == RelationType.FRIEND
                || relationType == RelationType.FAVORITE;
        if (AppPackageUtils.INSTANCE.isKitty()) {
            if (hasFollowed) {
                ImageLoader2.loadResource(followIcon, DrawableRes2.live_profile_following);
                TextViewUtils.setTextColor(followText, ResourceUtils.getColor(ColorRes.colorDEE3EB));
                TextViewUtils.setText(followText, StringRes.string_following);
            } else {
                ImageLoader2.loadResource(followIcon, DrawableRes2.live_profile_follow);
                TextViewUtils.setTextColor(followText, ResourceUtils.getColor(ColorRes.color20D0C5));
                TextViewUtils.setText(followText, StringRes.relation_follow);
            }
        } else {
            ViewUtil.setSelected(followButton, hasFollowed);
        }
    }

    /**
     * Both placeholders are removed first so at most one is attached and neither is added twice;
     * neither is added when the adapter has rows.
     */
    private void updateEmptyState(boolean networkError) {
        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        recyclerView.removeHeaderView(emptyView);
        recyclerView.removeHeaderView(networkErrorView);

        if (adapter.isEmpty()) {
            if (networkError) {
                recyclerView.addHeaderView(networkErrorView);
            } else {
                recyclerView.addHeaderView(emptyView);
            }
        }
    }

    @Override
    public void onAnchorClick(LiveHouseProfile.LiveHouseAnchor houseAnchor) {
        AppConfig.startUserProfile(this, houseAnchor.uid, ProfileSourceType.LIVEHOURSE_ANCHOR_LIST);
    }

    public void reloadData() {
        refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
        refreshLayout.startRefresh();
    }

    @Override
    public void onFollowClick(LiveHouseProfile.LiveHouseAnchor houseAnchor) {
        // Always adds a follow and shows no loading dialog; the result refreshes the list through
        // onRelationModify.
        ApiRelationService.modifyRelation(getPageTag(), houseAnchor.uid, RelationOp.FOLLOW_ADD);
    }

    @Override
    public void onRefresh() {
        // Placeholders are removed before the request so the result can decide afresh which one,
        // if any, to show.
        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        recyclerView.removeHeaderView(emptyView);
        recyclerView.removeHeaderView(networkErrorView);
        ApiLiveService.requestHouseProfile(getPageTag(), uid);
    }

    @Override
    public void onLoadMore() {

    }

    @EventSubscribe
    public void onLiveHouseProfileHandler(LiveHouseProfileHandler.Result result) {
        // Results for other pages, or for a different house than this uid, are ignored.
        if (!result.isSenderEqualTo(getPageTag()) || result.getLiveHouseUid() != uid) {
            return;
        }

        // The refresh ends on success and on failure alike.
        refreshLayout.finishRefresh();
        // Success needs both the flag and a profile; otherwise the error is reported and the
        // network placeholder is shown if the list is empty.
        if (result.getFlag() && ObjectUtils.isNotNull(result.getLiveHouseProfile())) {
            houseProfile = result.getLiveHouseProfile();
            refreshHeader();
            updateEmptyState(false);
        } else {
            ApiErrorHandler.handleError(result);
            updateEmptyState(true);
        }
    }

    @EventSubscribe
    public void onRelationModify(RelationModifyHandler.Result result) {
        if (result.isSenderEqualTo(getPageTag())) {
            // Dismissed before the flag is checked, so the dialog closes whether the change worked
            // or not.
            LoadingDialog.dismiss(loadingDialog);
            if (result.getFlag()) {
                // A change for this uid came from the follow button; any other uid belongs to an
                // anchor row, so the list is redrawn.
                if (result.getTargetUid() == uid) {
                    updateFollowState();
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                ApiErrorHandler.handleError(result);
            }
        }
    }

    /**
     * Switches the tab bar background, divider line and toolbar look once the header scrolls out of view.
     */
    private class HeaderScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Tracks which look is applied, so each switch happens once per crossing instead of on
         * every scroll event.
         */
        boolean headerShown = true;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if(headerShown){
                // Switches only while scrolling down, once the header is detached or its top has
                // moved past the screen height minus the tab height; with a 2000px screen and a
                // 150px tab, a header top at -1900 gives 1900 > 1850 and switches.
                if(dy > 0 && (headerLayout.getParent() == null
                        || Math.abs(headerLayout.getTop()) > ResourceUtils.getScreenHeight() - tabContainer.getHeight())){
                    headerShown = false;
                    ViewVisibleUtils.setVisibleGone(tbLineView,true);
                    ViewCompat.setBackground(tabContainer, headerBackground(false));
                    // Sets toolbar state 0 here; the other branch sets it back to 1.
                    ToolbarUtils.setFixedToolbarState(fixedToolbar, 0);
                }
            }else {
                // Reverts only while scrolling up, once the header is attached again and its top is
                // back under the same threshold.
                if(dy < 0 && (headerLayout.getParent() != null
                        && Math.abs(headerLayout.getTop()) < ResourceUtils.getScreenHeight() - tabContainer.getHeight())
                ){
                    headerShown = true;
                    ViewVisibleUtils.setVisibleGone(tbLineView, false);
                    ViewCompat.setBackground(tabContainer, headerBackground(true));
                    ToolbarUtils.setFixedToolbarState(fixedToolbar, 1);
                }
            }

        }
    }


}
