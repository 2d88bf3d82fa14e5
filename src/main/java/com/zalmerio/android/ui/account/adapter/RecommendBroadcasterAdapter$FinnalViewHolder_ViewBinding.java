/*
 * Finds the LinearLayout of the closing list row and stores it in the holder's mContainer field.
 * Unbind clears that field and marks the binding as spent.
 */
package com.zalmerio.android.ui.account.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class RecommendBroadcasterAdapter$FinnalViewHolder_ViewBinding<T extends RecommendBroadcasterAdapter.FinnalViewHolder> implements Unbinder {
    protected T target;

    public RecommendBroadcasterAdapter$FinnalViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_recommend_finnal, "field \'mContainer\'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the target is set to null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mContainer = null;

        this.target = null;
    }
}
