/*
 * Wraps the feed-list layout, whose root view is itself a PullRefreshLayout, and gives typed
 * access to it. Callers either use one of the two inflate overloads, which end in bind, or call
 * bind on a view that is already inflated. In both cases the returned object holds the same view
 * twice, as the root and as idRefreshLayout.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.res.LayoutRes2;

public final class FragmentFeedListBinding implements ViewBinding {
    @NonNull
    private final PullRefreshLayout rootView;

    @NonNull
    public final PullRefreshLayout idRefreshLayout;

    private FragmentFeedListBinding(@NonNull PullRefreshLayout rootView,
            @NonNull PullRefreshLayout idRefreshLayout) {
        this.rootView = rootView;
        this.idRefreshLayout = idRefreshLayout;
    }

    @Override
    @NonNull
    public PullRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params, and attaching is left to
        // the next step. Parent must therefore be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes2.fragment_feed_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        PullRefreshLayout pullRefreshLayout = (PullRefreshLayout) rootView;

        return new FragmentFeedListBinding((PullRefreshLayout) rootView, pullRefreshLayout);
    }
}
