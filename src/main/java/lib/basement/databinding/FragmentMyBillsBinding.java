/*
 * Binds fragment_my_bills, whose root is a PullRefreshLayout with no child views looked up. bind
 * checks for null, casts once, and passes the same view as both the root and idPullRefreshLayout,
 * so getRoot and that field always refer to one object.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.LayoutIdRes;

public final class FragmentMyBillsBinding implements ViewBinding {
    @NonNull
    private final PullRefreshLayout rootView;
    @NonNull
    public final PullRefreshLayout idPullRefreshLayout;

    private FragmentMyBillsBinding(@NonNull PullRefreshLayout rootView,
            @NonNull PullRefreshLayout idPullRefreshLayout) {
        this.rootView = rootView;
        this.idPullRefreshLayout = idPullRefreshLayout;
    }

    @Override
    @NonNull
    public PullRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, then added to parent only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIdRes.fragment_my_bills, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBillsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the top view is not a PullRefreshLayout.
        return new FragmentMyBillsBinding((PullRefreshLayout) rootView, (PullRefreshLayout) rootView);
    }
}
