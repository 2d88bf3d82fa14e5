/*
 * Abstract base for the medal list pages: a pull-to-refresh list whose first load comes from lazy
 * loading. onAttach fetches the shared MedalViewModel and then lets subclasses read their
 * arguments, so both are set before the views are built. initViews wires the refresh layout, a
 * retry view and the empty view, then hands the recycler view to the subclass hook.
 */
package com.live.medal.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.viewbinding.ViewBinding;

import base.common.utils.ObjectUtils;
import base.widget.fragment.LayoutDirectionUtils;
import base.widget.fragment.LazyLoadFragment;
import base.widget.fragment.TitledPage;

import com.live.medal.MedalViewModel;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import lib.image.loader.ImageLoader2;

import app.res.DrawableRes;
import app.res.IdRes;

import app.ui.page.PageView;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

/**
 * 勋章的共用展示碎片
 */
public abstract class BaseMedalsFragment extends LazyLoadFragment<ViewBinding> implements PageView,
        NiceSwipeRefreshLayout.NiceRefreshListener, View.OnClickListener, TitledPage {

    protected int pageIndex;
    /**
     * User whose medals are listed; subclasses set it in readArguments.
     */
    protected long targetUid;
    protected PullRefreshLayout refreshLayout;
    protected MedalViewModel medalData;
    protected ArraySet<String> selectedTags = new ArraySet<>();

    /**
     * Final and left empty: views are looked up by id in initViews instead of through the binding.
     */
    @Override
    protected final void onViewBindingCreated(@NonNull ViewBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {

    }

    @Override
    public void initViews(@NonNull View view, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        refreshLayout = view.findViewById(IdRes.id_refresh_layout);
        // This fragment is the refresh listener, so every refresh goes through the same listener
        // path.
        refreshLayout.setNiceRefreshListener(this);
        // The retry view does not load directly; it starts the refresh animation, which then calls
        // the refresh listener.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.startRefresh();
            }
        }, view.findViewById(IdRes.id_load_refresh));

        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        // Runs before setupRecyclerView, so subclasses can capture empty-state views first.
        this.setupEmptyView(view, view.findViewById(IdRes.id_empty_icon_iv), view.findViewById(IdRes.id_empty_txt_tv));
        this.setupRecyclerView(recyclerView, inflater);
    }

    protected void setupEmptyView(View root, ImageView faceIv, TextView txtTv){
        // If onAttach found no view model, the default empty icon is used.
        ImageLoader2.setImageRes(faceIv, ObjectUtils.isNotNull(medalData) ? medalData.getEmptyIconRes() : DrawableRes.icon_empty_medal);
    }

    /**
     * Base hook only hides the scrollbar; subclasses call super and then set their own adapter.
     */
    protected void setupRecyclerView(NiceRecyclerView recyclerView, LayoutInflater inflater){
        recyclerView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set here because the empty icon is read from it when the views are built.
        this.medalData = LayoutDirectionUtils.getViewModel(this, MedalViewModel.class);
        readArguments(getArguments());
    }

    @Override
    protected void onLazyLoad(int who) {
        // The first lazy load reuses the pull-refresh path.
        this.refreshLayout.startRefresh();
    }

    protected void readArguments(Bundle argument) {

    }

    @Override
    public void onClick(View v) {

    }
}
