/*
 * Finds the recycler view and MultiStateView that OtherMoonsFragment uses and stores them in its
 * fields, then sets them back to null on unbind. Each lookup throws if the id is missing from the
 * layout or the view is of another type.
 */
package com.zalmerio.android.ui.user;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;

public class OtherMoonsFragment_ViewBinding<T extends OtherMoonsFragment> implements Unbinder {
    protected T target;

    public OtherMoonsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mContributionRv = Utils.findRequiredViewAsType(source, R.id.rv_my_follow_list, "field 'mContributionRv'", RecyclerView.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id
                .multiStateView, "field 'mMultiStateView'", MultiStateView
                .class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mContributionRv = null;
        target.mMultiStateView = null;

        this.target = null;
    }
}
