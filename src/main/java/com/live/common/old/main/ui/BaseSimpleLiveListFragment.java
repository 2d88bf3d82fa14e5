/*
 * Shared base for the live list pages. It owns the pull-to-refresh layout, the paging and
 * load-state fields, the ban check, and the rule that refreshes a visible list left over five
 * minutes since its last result. Subclasses supply the empty check and list type, start requests
 * from the refresh callbacks and feed results back. updateViewStatus and showLoadFailed then
 * choose between the normal, empty and failed views.
 */
package com.live.common.old.main.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.service.BaseApiUserService;
import base.syncbox.model.live.room.RoomListQueryRsp;
import base.widget.fragment.LazyLoadFragment;
import base.widget.fragment.LayoutFragmentCallback;

import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.data.user.model.UserStatus;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import live.core.poi.track.PoiListener;
import live.core.poi.track.PoiTracker;

import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import java.util.HashSet;

import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

public abstract class BaseSimpleLiveListFragment extends LazyLoadFragment<ViewBinding> implements
        NiceSwipeRefreshLayout.NiceRefreshListener, View.OnClickListener, PoiListener, LayoutFragmentCallback {

    /**
     * 列表刷新布局
     */
    protected PullRefreshLayout refreshLayout;

    /**
     * 当前数据页码
     */
    protected int page;

    /**
     * 上次收到列表结果的时间戳
     */
    protected long lastRefreshTime = -1;

    /**
     * 数据加载状态：0 空闲，1 刷新中，2 加载更多中
     */
    protected int loadState = 0;

    /**
     * 已存在房间列表id
     */
    protected final HashSet<Long> roomIds = new HashSet<Long>();

    /**
     * A null response, a null head or an unsuccessful head each counts as invalid.
     */
    protected static boolean isInvalidResponse(RoomListQueryRsp entity) {
        return ObjectUtils.isNull(entity) || ObjectUtils.isNull(entity.rspHead) || !entity.rspHead.isSuccess();
    }

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        // Every later step here and in subclasses relies on this lookup; the layout itself comes
        // from getLayoutId.
        refreshLayout = view.findViewById(IdRes2.id_refresh_layout);

        // 加载刷新失败布局中加刷新事件
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.startRefresh();
            }
        }, refreshLayout.findViewById(IdRes2.id_load_refresh));

        // This fragment receives the layout's refresh and load-more callbacks.
        refreshLayout.setNiceRefreshListener(this);
        // poi 跟踪
        PoiTracker.attachRecyclerView(this, refreshLayout.getRecyclerView());
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.layout_pull_refresh_layout;
    }

    /**
     * Left empty and final: views are found by id in initViews, not through the binding.
     */
    @Override
    protected final void onViewBindingCreated(@NonNull ViewBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {

    }

    protected abstract boolean isListEmpty();

    protected abstract int getListType();

    protected void updateViewStatus() {
        if (isListEmpty()) {
            refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
        } else {
            refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
        }
    }

    protected void showLoadFailed() {
        loadState = 0;
        refreshLayout.finishLoadFailed();
        // The failed view replaces the list only when it is empty, so rooms already shown stay
        // visible after a failed load more.
        if (isListEmpty()) {
            refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed);
        }
    }

    @Override
    protected void onLazyLoad(int pagerShowPos) {
        refreshLayout.startRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming counts as lazy load done, so only the hidden state can stop the stale check
        // here.
        refreshIfStale(isHidden(), true);
    }

    protected boolean checkBanned() {
        UserStatus status = UserStatus.valueOf(PayStateUtils.getUserStatus());
        boolean banned = (status == UserStatus.BANNED);
        if (banned) {
            showLoadFailed();
            ToastUtils.showTextToast(ResourceUtils.formatString(StringRes.string_ban_account_tip,
                    ResourceUtils.getString(StringRes.app_contact_email)));
        }
        // The status refresh is requested on every check, banned or not.
        BaseApiUserService.refreshUserStatus();
        return banned;
    }

    protected void refreshIfStale(boolean hidden, boolean lazyLoadCompleted) {
        // A lastRefreshTime of -1 means no list result has come in yet, so nothing refreshes
        // before the first load.
        if (hidden || !lazyLoadCompleted || lastRefreshTime == -1) {
            return;
        }

        // 超过 5 分钟未刷新则自动刷新
        long now = System.currentTimeMillis();
        // Example: with a result at time t, a resume at t plus 301000 ms starts a refresh, while a
        // resume at t plus 200000 ms does nothing.
        if ((now - lastRefreshTime) > 300000L && ObjectUtils.isAllNotNull(refreshLayout)
                && !refreshLayout.isRefreshing()) {
            // Stamping now keeps a second resume from starting another refresh before the result
            // arrives.
            lastRefreshTime = now;
            refreshLayout.startRefresh();
        }
    }

    protected void updateLastRefreshTime(boolean force) {
        // Without force the time is set only when none is recorded yet.
        if (!force && lastRefreshTime != -1) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
    }
}
