/*
 * A base for the mall's pages, each of whose binding root is a pull-to-refresh layout. On attach
 * it finds the mall screen as its parent page. When the binding is created, it makes itself the
 * layout's refresh listener. The first lazy load starts a refresh, so a subclass supplies its
 * refresh handling and its title.
 */
package com.lanvalix.md.mall.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import base.common.utils.ResourceUtils;
import base.widget.fragment.LayoutDirectionUtils;
import base.widget.fragment.LazyLoadFragment;

import com.lanvalix.md.mall.LiveStoreCallback;

import widget.nice.swipe.NiceSwipeRefreshLayout;

/**
 * A mall page: a list that pulls to refresh (its binding's root), loaded when the page is first
 * shown; the mall's screen is its parent page.
 */
public abstract class BaseVBFragment<VB extends ViewBinding> extends LazyLoadFragment<VB>
        implements NiceSwipeRefreshLayout.NiceRefreshListener {

    protected NiceSwipeRefreshLayout swipeLayout;
    protected LiveStoreCallback parentPage;

    /** The page's tab title. */
    public abstract String getTitle();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        parentPage = LayoutDirectionUtils.findHost(this, LiveStoreCallback.class);
    }

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        // The binding's root has to be a NiceSwipeRefreshLayout, or this cast throws.
        swipeLayout = (NiceSwipeRefreshLayout) binding.getRoot();
        swipeLayout.setNiceRefreshListener(this);
    }

    @Override
    protected void onLazyLoad(int loadType) {
        // Null until the binding is created, so a load that comes before then does nothing.
        if (swipeLayout != null) {
            swipeLayout.startRefresh();
        }
    }

    /** Spaces the cells of a two-column grid. */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Six dp on every side puts 12 dp between neighbouring cells and 6 dp at the outer edges.
        final int spacing = ResourceUtils.dpToPx(6);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(spacing, spacing, spacing, spacing);
            }
        };
    }
}
