/*
 * Binds the hot live layout: a FrameLayout root holding a floating MainLiveOpView and a
 * PullRefreshLayout. inflate creates the tree and calls bind. bind finds the two children by ID
 * and reuses the root as idRootLayout, so getRoot and idRootLayout are one view. A missing child
 * stops binding with an exception naming its resource.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.MainLiveOpView;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class FragmentLiveHotBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MainLiveOpView idFloatOpView;

    @NonNull
    public final PullRefreshLayout idRefreshLayout;

    /**
     * This is the same object as the root view, cast to FrameLayout rather than found by ID.
     */
    @NonNull
    public final FrameLayout idRootLayout;

    private FragmentLiveHotBinding(@NonNull FrameLayout rootView,
            @NonNull MainLiveOpView idFloatOpView, @NonNull PullRefreshLayout idRefreshLayout,
            @NonNull FrameLayout idRootLayout) {
        this.rootView = rootView;
        this.idFloatOpView = idFloatOpView;
        this.idRefreshLayout = idRefreshLayout;
        this.idRootLayout = idRootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.fragment_live_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveHotBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. A break jumps past the return to the exception code,
        // which reports that ID.
        missingId: {
            id = IdRes2.id_float_op_view;
            MainLiveOpView idFloatOpView = rootView.findViewById(id);
            if (idFloatOpView == null) {
                break missingId;
            }

            id = IdRes2.id_refresh_layout;
            PullRefreshLayout idRefreshLayout = rootView.findViewById(id);
            if (idRefreshLayout == null) {
                break missingId;
            }

            // This is a cast only, with no lookup, so id keeps its last value, and a root that is
            // not a FrameLayout throws ClassCastException here.
            FrameLayout idRootLayout = (FrameLayout) rootView;

            return new FragmentLiveHotBinding((FrameLayout) rootView, idFloatOpView, idRefreshLayout, idRootLayout);
        }
        // For example, if the float op view is missing, id still equals id_float_op_view and the
        // refresh layout is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
