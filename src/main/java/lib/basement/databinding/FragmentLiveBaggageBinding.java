/*
 * Typed binding for the live baggage layout, whose only bound view is its PullRefreshLayout root,
 * exposed through both getRoot and idRefreshLayout. inflate builds and optionally attaches the
 * view, then defers to bind. bind performs no ID lookups and just casts the root.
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

public final class FragmentLiveBaggageBinding implements ViewBinding {
    @NonNull
    private final PullRefreshLayout rootView;

    @NonNull
    public final PullRefreshLayout idRefreshLayout;

    private FragmentLiveBaggageBinding(@NonNull PullRefreshLayout rootView,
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
    public static FragmentLiveBaggageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to derive layout params from, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveBaggageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.fragment_live_baggage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveBaggageBinding bind(@NonNull View rootView) {
        // Without this check the cast below would accept null, and the binding would hold null
        // fields despite their @NonNull annotations.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        PullRefreshLayout pullRefreshLayout = (PullRefreshLayout) rootView;

        return new FragmentLiveBaggageBinding((PullRefreshLayout) rootView, pullRefreshLayout);
    }
}
