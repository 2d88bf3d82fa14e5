/*
 * Base for the bills list fragments: it finds the pull-refresh layout in the binding, routes its
 * refresh to onRefresh, lets subclasses set up the list, and starts a refresh at once. The filter
 * is read through FilterHolder from the host activity when that activity is a FilterablePage.
 * Subclasses load records in onRefresh and keep the last loaded page in currentPage.
 */
package com.live.common.old.bill.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;

import base.common.utils.DimenUtils;
import base.widget.fragment.BaseViewBindingFragment;

import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.live.common.old.bill.FilterablePage;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;

/**
 * A bills list: its records page by page, for the filter that its screen has chosen, refreshed as
 * soon as it shows.
 */
public abstract class BaseBillsFragment<VB extends ViewBinding, F> extends BaseViewBindingFragment<VB>
        implements NiceSwipeRefreshLayout.NiceRefreshListener {

    /**
     * The screen's chosen filter, read at each request.
     */
    protected static class FilterHolder<F> {
        private final FilterablePage<F> page;

        FilterHolder(FilterablePage<F> page) {
            this.page = page;
        }

        @Nullable
        public F getSelectedFilter() {
            // Reads the page at each call, so the next request gets whatever filter was chosen
            // last.
            return page.getSelected();
        }
    }

    /**
     * A gap under each record but the last.
     */
    public static class BillItemDecoration extends RecyclerView.ItemDecoration {
        private final RecyclerView.Adapter<?> adapter;
        private final int gap = DimenUtils.dpToPx(1);

        public BillItemDecoration(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Only the bottom gets a gap, for positions 0 to count-2: with 5 records, positions 0
            // to 3 get 1 dp, while the last record and a view with no position (-1) get none.
            outRect.set(0, 0, 0, position >= 0 && position < adapter.getItemCount() - 1 ? gap : 0);
        }
    }

    @Nullable
    protected FilterHolder<F> filterHolder;
    protected PullRefreshLayout pullRefreshLayout;
    /**
     * The last page that loaded.
     */
    protected int currentPage;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Null when the host isn't a FilterablePage, so reading a filter needs a null check.
        filterHolder = context instanceof FilterablePage ? new FilterHolder<>((FilterablePage<F>) context) : null;
    }

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        pullRefreshLayout = binding.getRoot().findViewById(IdRes2.id_pull_refresh_layout);
        // The listener is set before startRefresh below, so the first load reaches onRefresh.
        pullRefreshLayout.setNiceRefreshListener(this);
        PullRefreshLayout.setFailedClickListener(pullRefreshLayout);
        // Subclasses set their adapter and decoration here, before the first refresh.
        initRecyclerView(pullRefreshLayout.getRecyclerView());
        pullRefreshLayout.startRefresh();
    }

    protected void initRecyclerView(NiceRecyclerView recyclerView) {
    }

    /**
     * Empty by default; subclasses load their records here.
     */
    @Override
    public void onRefresh() {
    }
}
