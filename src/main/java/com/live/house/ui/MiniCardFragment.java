/*
 * Shows a dialog card for one live house: its avatar, ID, slogan and name, a follow button, and a
 * list of its anchors inside a pull-refresh layout. The house info travels in the arguments bundle
 * from newInstance and is read back in onAttach, before initViews binds it to the views.
 * onViewCreated starts a refresh. onRefresh requests the house profile tagged with this page's
 * tag, and the result comes back on the event bus into onLiveHouseProfileHandler, which fills the
 * adapter and picks the list status. Follow taps, for the house or for an anchor row, go through
 * modifyRelation and are answered in onRelationModify.
 */
package com.live.house.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.LiveHouseProfileHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.okhttp.api.secure.biz.service.ApiRelationService;
import base.syncbox.model.live.house.LiveHouseInfo;
import base.syncbox.model.live.house.anchor.AnchorInfo;
import base.sys.relation.RelationHelper;
import base.sys.relation.RelationOp;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.live.util.LiveLogger;
import com.lanvalix.router.MedalRouter;
import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.lanvalix.model.store.RelationType;

import lib.image.loader.ImageLoader3;
import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;
import ext.live.house.adapter.AnchorListAdapter;

import res.live.IdRes2;
import res.live.LayoutRes2;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class MiniCardFragment extends BaseFeaturedDialogFragment
        implements NiceSwipeRefreshLayout.NiceRefreshListener,
        AnchorListAdapter.IAnchorListView {

    private MicoImageView avatarView;

    private TextView liveIdView;

    private TextView themeView;

    private TextView nameView;

    private View followButton;

    /**
     * Set in onAttach from the arguments. initViews reads roomIdentityEntity from it with no null
     * check, so the fragment must be created through newInstance.
     */
    private LiveHouseInfo houseInfo;

    private AnchorListAdapter adapter;

    private PullRefreshLayout refreshLayout;

    /**
     * Passed to adapter.loadData in onViewCreated; it stays 0 unless setUid is called before the
     * view is created.
     */
    private long uid;

    public static MiniCardFragment newInstance(LiveHouseInfo houseInfo) {
        MiniCardFragment fragment = new MiniCardFragment();
        Bundle bundle = new Bundle();
        // Stored under "key", the same key onAttach reads back.
        bundle.putSerializable("key", houseInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private View loadRefreshView;

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.fragment_livehouse_mimicard;
    }

    @Override
    protected void initViews(View rootView, @NonNull LayoutInflater inflater) {
        super.initViews(rootView, inflater);
        refreshLayout = rootView.findViewById(IdRes2.id_refresh_layout);
        refreshLayout.setNiceRefreshListener(this);
        // Swiping is turned off. Refreshes start only from code, in onViewCreated and from the
        // retry view.
        refreshLayout.setEnabled(false);
        avatarView = rootView.findViewById(IdRes2.id_livehouse_avatar_iv);
        liveIdView = rootView.findViewById(IdRes2.id_liveid_tv);
        themeView = rootView.findViewById(IdRes2.id_live_theme_tv);
        followButton = rootView.findViewById(IdRes2.id_follow_btn);
        nameView = rootView.findViewById(IdRes2.id_live_house_name_tv);
        loadRefreshView = rootView.findViewById(IdRes2.id_load_refresh);

        loadRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears the Failed or Empty status set by updateViewStatus before refreshing
                // again.
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                refreshLayout.startRefresh();
            }
        });

        // The button stays enabled only when the relation to the house owner is neither FRIEND nor
        // FAVORITE.
        RelationType type = RelationHelper.getRelationType(houseInfo.roomIdentityEntity.uin);

        if (RelationType.FRIEND == type || RelationType.FAVORITE == type) {
            ViewUtil.setEnabled(followButton, false);
        } else {
            ViewUtil.setEnabled(followButton, true);
        }
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The outcome is delivered to onRelationModify, which disables this button on
                // success.
                ApiRelationService.modifyRelation(getPageTag(), houseInfo.roomIdentityEntity.uin,
                        RelationOp.FOLLOW_ADD);
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MedalRouter.openLiveHouseDetail(getActivity(), houseInfo);
                dismiss();
            }
        });
        rootView.findViewById(IdRes2.id_colse_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ImageLoader3.display(houseInfo.avatar, ImageSourceType.AVATAR_MID, avatarView);
        TextViewUtils.setText(liveIdView, "ID: " + houseInfo.micoId);
        TextViewUtils.setText(themeView, houseInfo.slogan);
        TextViewUtils.setText(nameView, houseInfo.roomName);

        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLoadEnable(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.applyDefaultConfig();
        // Passing this as the list view routes row taps back to onAnchorClick and onFollowClick.
        adapter = new AnchorListAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Without arguments houseInfo becomes null; onRefresh and the profile handler skip their
        // work in that case.
        houseInfo = ObjectUtils.isNotEmpty(bundle) ? (LiveHouseInfo) bundle.getSerializable("key") : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshLayout = null;
    }

    @EventSubscribe
    public void onLiveHouseProfileHandler(LiveHouseProfileHandler.Result result) {
        // A result is handled only if this page sent the request and its uid matches the shown
        // house, so responses meant for other pages on the bus are dropped.
        if (result.isSenderEqualTo(getPageTag())) {
            if (ObjectUtils.isNotNull(houseInfo)
                    && result.getLiveHouseUid() == houseInfo.roomIdentityEntity.uin) {
                refreshLayout.finishRefresh();
                // On success the list is replaced by the profile's anchors. On failure the error
                // is handled and the rows already shown stay.
                if (result.getFlag() && ObjectUtils.isNotNull(result.getLiveHouseProfile())) {
                    adapter.updateDatas(result.getLiveHouseProfile().anchors, false);
                    updateViewStatus(false);
                } else {
                    ApiErrorHandler.handleError(result);
                    updateViewStatus(true);
                }
            }
        }
    }

    @EventSubscribe
    public void onRelationModify(RelationModifyHandler.Result result) {
        if (result.isSenderEqualTo(getPageTag())) {
            // A success for the house uid disables the follow button. A success for any other uid
            // comes from an anchor row's follow, so the list is redrawn to show the new relation.
            if (result.getFlag()) {
                if (result.getTargetUid() == houseInfo.roomIdentityEntity.uin) {
                    ViewUtil.setEnabled(followButton, false);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                ApiErrorHandler.handleError(result);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LiveLogger.INSTANCE.log("LiveHouse", "MiniCardFragment-->onViewCreated");
        // The adapter exists once initViews has run. The initial load uses uid and is followed by
        // a refresh that requests the profile.
        if (ObjectUtils.isNotEmpty(adapter)) {
            adapter.loadData(uid);
        }
        refreshLayout.startRefresh();
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public void onAnchorClick(AnchorInfo anchor) {
        AppConfig.openProfile(getActivity(), anchor.uid, ProfileSourceType.LIVEHOURSE_ANCHOR_LIST);
    }

    @Override
    public void onFollowClick(AnchorInfo anchor) {

        ApiRelationService.modifyRelation(getPageTag(), anchor.uid,
                RelationOp.FOLLOW_ADD);

    }

    @Override
    public void onDataRefreshed() {

    }

    @Override
    public void onRefresh() {
        if (ObjectUtils.isNotNull(houseInfo)) {
            ApiLiveService.requestHouseProfile(getPageTag(), houseInfo.roomIdentityEntity.uin);
        }
    }

    /**
     * No-op, because loading more is turned off on the recycler view in initViews.
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * An empty list shows Failed or Empty depending on failed. A non-empty list stays Normal even
     * after a failed refresh, so anchors that are already loaded remain visible.
     */
    private void updateViewStatus(boolean failed) {
        if (adapter.isEmpty()) {
            if (failed) {
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
            } else {
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
            }
        } else {
            refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
        }
    }
}
