/*
 * Wraps the fragment_liveroom_audiences layout, whose root is itself a PullRefreshLayout and which
 * exposes no child views. The inflate overloads inflate the layout without attaching it,
 * optionally add the root to parent, then pass it to bind, which only checks for null and casts.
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

public final class FragmentLiveroomAudiencesBinding implements ViewBinding {
    @NonNull
    private final PullRefreshLayout rootView;

    private FragmentLiveroomAudiencesBinding(@NonNull PullRefreshLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PullRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveroomAudiencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveroomAudiencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply the root's LayoutParams while
        // attaching stays under the caller's control; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(LayoutIdRes.fragment_liveroom_audiences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveroomAudiencesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top view is not a PullRefreshLayout.
        return new FragmentLiveroomAudiencesBinding((PullRefreshLayout) rootView);
    }
}
