/*
 * Declares the recycler view, refresh layout and multi-state view that
 * BaseListFragment_ViewBinding fills from the layout. It adds no behaviour, so concrete subclasses
 * implement every adapter, refresh and DataListView callback themselves.
 */
package com.zalmerio.android.injection;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.base.widget.pullrefresh.RecyclerRefreshLayout;
import com.zalmerio.android.ui.base.DataListView;

/**
 * 列表类型Fragment, 并没有实现任何东西
 */
public abstract class BaseListFragment<T> extends BaseFragment implements BaseRecyclerAdapter.DataAdapterListener, RecyclerRefreshLayout.OnRefreshListener, DataListView<T> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RecyclerRefreshLayout mRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
}
