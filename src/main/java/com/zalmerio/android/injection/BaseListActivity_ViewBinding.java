package com.zalmerio.android.injection;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.base.widget.pullrefresh.RecyclerRefreshLayout;

public class BaseListActivity_ViewBinding<T extends BaseListActivity> implements Unbinder {
    protected T target;

    /**
     * Throws if any of the three ids is absent from source or has another view type. The quoted
     * field name appears only in that error.
     */
    public BaseListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the view references so the views can be collected while the activity object lives
        // on.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mMultiStateView = null;

        this.target = null;
    }
}
