/*
 * Connects the recommend-broadcaster screen to its layout. It fills the activity's state
 * container, list and progress view fields, and routes debounced taps on the confirm button to
 * commitFollowers. The button is stored only in recommendOkView, not on the activity, so unbind
 * can still reach it to remove the listener. After unbind clears everything and nulls target, a
 * second call throws IllegalStateException.
 */
package com.zalmerio.android.ui.account;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.ui.widget.KittyLoadingView;

public class RecommendBroadcasterActivity_ViewBinding<T extends RecommendBroadcasterActivity>
        implements Unbinder {
    protected T target;

    private View recommendOkView;

    public RecommendBroadcasterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mMultiStateView = Utils
                .findRequiredViewAsType(source, R.id.multiStateView, "field 'mMultiStateView'",
                        MultiStateView.class);
        target.mRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.rv_follow_broadcast, "field 'mRecyclerView'",
                        RecyclerView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.kitty_progress_view,
                "field 'mProgressView'", KittyLoadingView.class);
        // The description names only a method because the activity has no field for this button.
        view = Utils.findRequiredView(source, R.id.btn_recommend_ok, "method 'commitFollowers'");
        recommendOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commitFollowers(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mMultiStateView = null;
        target.mRecyclerView = null;
        target.mProgressView = null;

        recommendOkView.setOnClickListener(null);
        recommendOkView = null;

        this.target = null;
    }
}
