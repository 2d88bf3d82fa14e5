/*
 * Finds the recycler view and MultiStateView that OtherReplaysFragment uses and stores them in its
 * fields, then clears both on unbind. Each lookup throws when the id is missing or the view type
 * does not match.
 */
package com.zalmerio.android.ui.user;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;

public class OtherReplaysFragment_ViewBinding<T extends OtherReplaysFragment> implements Unbinder {
    protected T target;

    public OtherReplaysFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_other_replay_list,
                 "field 'mRecyclerView'", RecyclerView.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id
                .multiStateView, "field 'mMultiStateView'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mMultiStateView = null;

        this.target = null;
    }
}
