/*
 * Runs a list page as an activity: initViewsHook sets up the recycler view, pull-to-refresh layout
 * and multi-state view, and the subclass supplies the layout manager, decoration, animator, touch
 * listener, refresh header, adapter and the loadData and loadMore calls. Unlike
 * BaseLazyListFragment, loadData runs on every onResumeLoad whether or not data is already shown,
 * and state choices count the adapter's data list rather than getItemCount. The DataListView
 * callbacks fill the adapter and pick the content, empty, error or loading state from that count;
 * the adapter is null until initViewsHook has run.
 */
package com.zalmerio.android.injection;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.DensityUtils;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalmerio.android.base.recycler.adapter.listener.ItemTouchListener;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.base.widget.pullrefresh.RecyclerRefreshLayout;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.base.DataListView;
import com.zalmerio.android.ui.feed.refresh.DragDistanceConverter;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.NoNetworkView;

import java.util.ArrayList;

/**
 * Activity Page that displays content as a list.
 */
public abstract class BaseListActivity<T> extends BaseActivity implements BaseRecyclerAdapter.DataAdapterListener, RecyclerRefreshLayout.OnRefreshListener, DataListView<T> {

    /**
     * Assigned by BaseListActivity_ViewBinding and cleared by its unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RecyclerRefreshLayout mRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;

    protected BaseRecyclerAdapter adapter;
    protected RecyclerView.ItemDecoration itemDecoration;

    /**
     * The recycler goes first because it creates the adapter that the later steps and their
     * handlers rely on.
     */
    @Override
    protected void initViewsHook() {
        initRecyclerView();
        initRefreshLayout();
        initStateViews();
    }

    /**
     * Reloads each time this hook runs, even when the list already has data.
     */
    @Override
    protected void onResumeLoad() {
        loadData();
    }

    /**
     * Called from onResumeLoad, onRefresh, the empty view's touch handler and the retry listener.
     */
    protected abstract void loadData();

    protected abstract void loadMore();

    @Override
    public void onLoadStart() {
    }

    /**
     * A pull on mRefreshLayout, registered in initRefreshLayout.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMoreEmpty() {
    }

    /**
     * The adapter's load-more callback, registered in initRecyclerView.
     */
    @Override
    public void onLoadMore() {
        loadMore();
    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract ItemTouchListener createItemTouchListener();

    protected abstract RecyclerView.ItemDecoration createItemDecoration();

    protected abstract RecyclerView.ItemAnimator createItemAnimator();

    protected abstract View createRefreshHeaderView();

    /**
     * Used by the retry handler for the connectivity check and the toast.
     */
    protected abstract Context getContext();

    protected abstract BaseRecyclerAdapter createAdapter();

    /**
     * Example: an empty data list shows the empty view; a list of 3 shows the content.
     */
    @Override
    public void updateStateView() {
        int itemCount = adapter.getDataList().size();
        if (itemCount <= 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void showDataState() {
        // With data present, the content state stays and only a network error tip appears. With
        // none, the error state (the no-network view) is shown.
        int itemCount = adapter.getDataList().size();
        if (itemCount > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            DialogUtils.showNetworkErrorTip(this, mMultiStateView);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    /**
     * Stops the adapter's load-more and switches it to its no-more display; the state view stays
     * as it is.
     */
    @Override
    public void notifyDataRefresh() {
        adapter.stopLoadMore();
        adapter.showNoMore();
    }

    @Override
    public void showErrorState() {
        // The loading state only for an empty list that is not refreshing. Otherwise content.
        if (!mRefreshLayout.isRefreshing() && adapter.getDataList().size() <= 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void onLoadFinished() {
        // Stops the refresh indicator before choosing the content or the empty state.
        mRefreshLayout.setRefreshing(false);
        if (adapter.getDataList().size() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    /**
     * Replaces the whole list after turning off the refresh indicator, then signals the adapter
     * that the refresh is complete.
     */
    @Override
    public void showData(ArrayList<T> data) {
        mRefreshLayout.setRefreshing(false);
        adapter.setDataList(data);
        adapter.onRefreshComplete();
    }

    /**
     * Adds another page to the current list; neither the refresh indicator nor the state view
     * changes.
     */
    @Override
    public void appendData(ArrayList<T> data) {
        adapter.addDataList(data);
    }

    /**
     * Unchecked cast of the adapter's list, or null before initViewsHook.
     */
    @Override
    public ArrayList<T> getData() {
        return adapter != null ? (ArrayList<T>) adapter.getDataList() : null;
    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        // Declares the recycler's size independent of adapter contents, so item changes skip a
        // full relayout.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(createItemAnimator());

        itemDecoration = createItemDecoration();
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.addOnItemTouchListener(createItemTouchListener());

        adapter = createAdapter();
        // The adapter's load-more setup gets the same layout manager the recycler uses, and this
        // activity becomes its listener.
        adapter.setupLoadMore(3, layoutManager);
        adapter.setDataAdapterListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        View header = createRefreshHeaderView();
        // A 60 by 60 dp refresh header, converted to pixels for the screen density.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.dp2px(60), DensityUtils.dp2px(60));
        mRefreshLayout.setRefreshView(header, params);

        mRefreshLayout.setDragDistanceConverter(new DragDistanceConverter());
        mRefreshLayout.setNestedScrollingEnabled(true);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initStateViews() {
        EmptyView emptyView = (EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY);
        emptyView.setEmptyType(7);
        // Each event of a touch reaches onTouch and is consumed; a load starts, behind the loading
        // state, only when isLoading reports none running.
        emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isLoading()) {
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    loadData();
                }
                return true;
            }
        });

        NoNetworkView noNetworkView = (NoNetworkView) mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        noNetworkView.setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Without a connection only a toast appears and the error state stays; with one,
                // loadData tries again.
                if (NetworkUtils.isNetworkConnected(getContext())) {
                    loadData();
                } else {
                    Toast.makeText(getContext(), R.string.global_network_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Null until initViewsHook has created the adapter.
     */
    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }
}
