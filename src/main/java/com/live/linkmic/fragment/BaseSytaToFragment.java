package com.live.linkmic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.live.service.LiveLinkState;

import java.util.HashSet;

import base.syncbox.model.live.RoomIdentityEntity;
import base.widget.fragment.LazyLoadFragment;
import generated.res.IdRes2;
import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;

/**
 * A page of the link-mic users dialog: a list of users under its pull-to-refresh layout
 * (id_pull_refresh_layout), loaded when the page is first seen. The users linked or invited
 * already are handed in before the page is built.
 */
public abstract class BaseSytaToFragment<VB extends ViewBinding> extends LazyLoadFragment<VB>
        implements NiceSwipeRefreshLayout.NiceRefreshListener {

    protected PullRefreshLayout refreshLayout;
    @Nullable
    private HashSet<Long> linkedUserIds;

    public void setLinkedUserIds(@Nullable HashSet<Long> userIds) {
        linkedUserIds = userIds;
    }

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        View root = binding.getRoot();
        refreshLayout = root.findViewById(IdRes2.id_pull_refresh_layout);
        refreshLayout.setNiceRefreshListener(this);
        onSetupList(refreshLayout.getRecyclerView(), linkedUserIds);
        onInitViews(root);
    }

    /** Sets the list up, one user a row; the page adds its adapter. */
    protected void onSetupList(NiceRecyclerView listView, @Nullable HashSet<Long> userIds) {
        listView.applyDefaultConfig();
    }

    protected void onInitViews(View view) {
    }

    @Override
    protected void onLazyLoad(int loadType) {
        refreshLayout.startRefresh();
    }

    /** The room the dialog is opened in. */
    @Nullable
    protected RoomIdentityEntity getRoomIdentity() {
        return LiveLinkState.INSTANCE.getRoomIdentity();
    }
}
