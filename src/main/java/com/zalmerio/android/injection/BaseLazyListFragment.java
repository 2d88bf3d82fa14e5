/*
 * Runs a lazily loaded list page inside a fragment: a recycler view shows adapter data, a
 * pull-to-refresh layout wraps it, and a multi-state view switches among content, empty, error and
 * loading. initViews builds these in order, asking the subclass for the layout manager,
 * decoration, animator, touch listener, refresh header and adapter. Pulls reach onRefresh and the
 * adapter's load-more callback reaches onLoadMore, which pass to the subclass's loadData and
 * loadMore. The DataListView callbacks then fill the adapter and pick the state from its item
 * count. The adapter field is null until initViews runs, and the methods other than getData and
 * the getters dereference it.
 */
package com.zalmerio.android.injection;

import android.content.Context;
import android.os.Bundle;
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
import com.zalmerio.android.ui.base.DataListView;
import com.zalmerio.android.ui.feed.refresh.DragDistanceConverter;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.NoNetworkView;

import java.util.ArrayList;

/**
 * 列表类型的Fragment的基类
 */
public abstract class BaseLazyListFragment<T> extends LazyBaseFragment implements
        BaseRecyclerAdapter.DataAdapterListener, RecyclerRefreshLayout.OnRefreshListener, DataListView<T> {

    /**
     * Filled by BaseLazyListFragment_ViewBinding from these ids and set back to null by its
     * unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RecyclerRefreshLayout mRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;

    /**
     * Built by createAdapter in initRecyclerView; it is both the recycler's adapter and the store
     * whose size drives the state choices below.
     */
    protected BaseRecyclerAdapter adapter;
    protected RecyclerView.ItemDecoration itemDecoration;

    /**
     * The lazy lifecycle hooks do nothing here; subclasses override only the ones they need.
     */
    @Override
    protected void onLazyInit() {
    }

    @Override
    protected void onLazyPause() {
    }

    @Override
    protected void onLazyStop() {
    }

    @Override
    protected void onLazyDestroy() {
    }

    /**
     * Loads only when the adapter's data list is empty, so coming back to a page that already
     * shows items keeps them instead of fetching again.
     */
    @Override
    protected void loadIfEmpty() {
        int itemCount = adapter.getDataList().size();
        if (itemCount <= 0) {
            loadData();
        }
    }

    /**
     * Called from loadIfEmpty, onRefresh, the empty view's touch handler, the retry listener and
     * refreshData.
     */
    protected abstract void loadData();

    /**
     * Reached only through onLoadMore, the adapter listener callback registered in
     * initRecyclerView.
     */
    protected abstract void loadMore();

    @Override
    public void onLoadStart() {
    }

    /**
     * A pull on mRefreshLayout, registered in initRefreshLayout, reloads from scratch through
     * loadData.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    public void onLoadMore() {
        loadMore();
    }

    /**
     * The recycler is set up first because it creates the adapter; the refresh and state views
     * come after, and their handlers call loadData.
     */
    @Override
    public void initViews(View contentView, Bundle savedInstanceState) {
        initRecyclerView();
        initRefreshLayout();
        initStateViews();
    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract ItemTouchListener createItemTouchListener();

    protected abstract RecyclerView.ItemDecoration createItemDecoration();

    protected abstract RecyclerView.ItemAnimator createItemAnimator();

    protected abstract View createRefreshHeaderView();

    /**
     * Used by the retry handler both for the connectivity check and for the toast.
     */
    protected abstract Context getHostContext();

    protected abstract BaseRecyclerAdapter createAdapter();

    /**
     * Example: an adapter reporting 0 items shows the empty view, while 5 items show the content.
     */
    @Override
    public void updateStateView() {
        int itemCount = adapter.getItemCount();
        if (itemCount <= 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void showDataState() {
        // With items present the list stays in the content state and only a network error tip is
        // shown over it. With none, the error state's no-network view covers the page.
        int itemCount = adapter.getItemCount();
        if (itemCount > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            DialogUtils.showNetworkErrorTip(mActivity, mMultiStateView);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    /**
     * Ends the adapter's load-more and switches it to its no-more display; the state view is left
     * as it is.
     */
    @Override
    public void notifyDataRefresh() {
        adapter.stopLoadMore();
        adapter.showNoMore();
    }

    @Override
    public void showErrorState() {
        // The loading state is used only for an empty list that is not being pulled to refresh.
        // During a pull, or with items present, the list stays in the content state.
        if (!mRefreshLayout.isRefreshing() && adapter.getItemCount() <= 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void onLoadFinished() {
        // Stops the refresh indicator first, then picks the content or the empty state from the
        // item count.
        mRefreshLayout.setRefreshing(false);
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    /**
     * Replaces the whole list, unlike appendData, after turning off the refresh indicator, then
     * tells the adapter the refresh has completed.
     */
    @Override
    public void showData(ArrayList<T> data) {
        mRefreshLayout.setRefreshing(false);
        adapter.setDataList(data);
        adapter.onRefreshComplete();
    }

    /**
     * Adds a further page to the current list without touching the refresh indicator or the state
     * view.
     */
    @Override
    public void appendData(ArrayList<T> data) {
        adapter.addDataList(data);
    }

    /**
     * Unchecked cast of the adapter's list; returns null when called before initViews.
     */
    @Override
    public ArrayList<T> getData() {
        return adapter != null ? (ArrayList<T>) adapter.getDataList() : null;
    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView its own size does not depend on adapter contents, so item changes
        // skip a full relayout.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(createItemAnimator());

        itemDecoration = createItemDecoration();
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.addOnItemTouchListener(createItemTouchListener());

        // The same layout manager the recycler uses is handed to the adapter's load-more setup,
        // and this fragment becomes its listener so onLoadMore fires.
        adapter = createAdapter();
        adapter.setupLoadMore(3, layoutManager);
        adapter.setDataAdapterListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        View header = createRefreshHeaderView();
        // The refresh header is 60 by 60 dp, converted to pixels for the current screen density.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.dp2px(60), DensityUtils.dp2px(60));
        mRefreshLayout.setRefreshView(header, params);

        mRefreshLayout.setDragDistanceConverter(new DragDistanceConverter());
        mRefreshLayout.setNestedScrollingEnabled(true);
        // This fragment receives each pull as onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initStateViews() {
        EmptyView emptyView = (EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY);
        emptyView.setEmptyType(7);
        // onTouch runs for each event of a gesture, down, move and up alike, and returning true
        // consumes them all; a load starts only when isLoading reports none running, after
        // switching to the loading state.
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
                // With no connection the page stays in the error state and only a toast appears;
                // otherwise loadData starts a new attempt.
                if (NetworkUtils.isNetworkConnected(getHostContext())) {
                    loadData();
                } else {
                    Toast.makeText(getHostContext(), R.string.global_network_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Programmatic refresh: skipped while a load or a pull is in progress, or when the list is
     * empty, where the empty and error views handle reloading. Example: with 10 items and nothing
     * loading, it scrolls to the top, shows the refresh indicator and calls loadData.
     */
    public void refreshData() {
        if (isLoading()
                || mRefreshLayout.isRefreshing()
                || adapter.getItemCount() <= 0) {
            return;
        }

        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.setRefreshing(true);
        loadData();
    }

    /**
     * True when lastTime is at least 6: 5 gives false, 6 gives true.
     */
    public boolean isLongEnough(long lastTime) {
        return (lastTime >= 6);
    }

    /**
     * The accessors expose the bound views, the adapter and the decoration; the adapter and
     * decoration are null before initViews.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    public MultiStateView getMultiStateView() {
        return mMultiStateView;
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }
}
