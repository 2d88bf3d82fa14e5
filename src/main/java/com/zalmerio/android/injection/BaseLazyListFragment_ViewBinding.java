/*
 * Binds BaseLazyListFragment's recycler view, refresh layout and multi-state view from a source
 * view by id, and nulls them again on unbind, which may run only once per binding.
 */
package com.zalmerio.android.injection;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.base.widget.pullrefresh.RecyclerRefreshLayout;

public class BaseLazyListFragment_ViewBinding<T extends BaseLazyListFragment> implements Unbinder {
    protected T target;

    public BaseLazyListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails when its id is missing or has the wrong view type, naming the field in
        // the error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mMultiStateView = null;

        this.target = null;
    }
}
