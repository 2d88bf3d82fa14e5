package com.lanvalix.md.feed.notify.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.utils.BaseResult;
import base.widget.fragment.LazyLoadFragment;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import java.util.List;

import core.widget.adapter.BaseRecyclerAdapter;
import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;

/**
 * A page of the feed notices (the likes or the comments of the user's feeds): its binding's root
 * is the pull-refresh list; it loads page 1 when first seen and the next page at the list's end.
 */
public abstract class FeedNotifyBaseFragment<VB extends ViewBinding, T> extends LazyLoadFragment<VB>
        implements NiceSwipeRefreshLayout.NiceRefreshListener {

    protected PullRefreshLayout refreshLayout;
    protected BaseRecyclerAdapter<?, T> adapter;
    /** the last page loaded, from 1 */
    protected int currentPage = 1;

    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        refreshLayout = (PullRefreshLayout) binding.getRoot();
        refreshLayout.setNiceRefreshListener(this);
        initRecyclerView(refreshLayout.getRecyclerView());
    }

    protected void initRecyclerView(NiceRecyclerView niceRecyclerView) {
        niceRecyclerView.setLinearVertical();
    }

    @Override
    protected void onLazyLoad(int loadType) {
        refreshLayout.startRefresh();
    }

    @Override
    public void onLoadMore() {
        loadMore();
    }

    public abstract void loadMore();

    /**
     * A page came: page 1 replaces the list, a later one adds to it (an empty one ends it); a
     * failure says why and leaves the list as it was.
     */
    protected void onLoadResult(boolean flag, int page, List<T> list, BaseResult result) {
        if (ObjectUtils.isNull(refreshLayout) || ObjectUtils.isNull(adapter)) {
            return;
        }
        if (!flag) {
            if (page == 1) {
                refreshLayout.finishRefresh();
                refreshLayout.setStatus(adapter.isEmpty() ? MultiSwipeRefreshLayout.ViewStatus.Failed : MultiSwipeRefreshLayout.ViewStatus.Normal);
            } else {
                refreshLayout.finishLoadFailed();
            }
            ApiErrorHandler.handleError(result);
            return;
        }
        currentPage = page;
        if (page == 1) {
            refreshLayout.finishRefresh();
            adapter.updateDatas(list, false);
            refreshLayout.setStatus(adapter.isEmpty() ? MultiSwipeRefreshLayout.ViewStatus.Empty : MultiSwipeRefreshLayout.ViewStatus.Normal);
        } else if (ObjectUtils.isEmpty(list)) {
            refreshLayout.finishLoadNoMore();
        } else {
            adapter.updateDatas(list, true);
            refreshLayout.finishLoadMore();
        }
    }
}
