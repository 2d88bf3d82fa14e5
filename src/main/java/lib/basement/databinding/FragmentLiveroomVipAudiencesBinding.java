/*
 * Binds fragment_liveroom_vip_audiences, whose root view is itself a LibxSwipeRefreshLayout. The
 * binding stores that one view twice, as the private root and as the public idRefreshLayout field,
 * so getRoot and idRefreshLayout return the same object. bind does no child lookups and fails only
 * on a null root or a root of another type.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.swiperefresh.LibxSwipeRefreshLayout;

import app.resources.LayoutIdRes;

public final class FragmentLiveroomVipAudiencesBinding implements ViewBinding {
    @NonNull
    private final LibxSwipeRefreshLayout rootView;
    @NonNull
    public final LibxSwipeRefreshLayout idRefreshLayout;

    private FragmentLiveroomVipAudiencesBinding(@NonNull LibxSwipeRefreshLayout rootView,
            @NonNull LibxSwipeRefreshLayout idRefreshLayout) {
        this.rootView = rootView;
        this.idRefreshLayout = idRefreshLayout;
    }

    @Override
    @NonNull
    public LibxSwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveroomVipAudiencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveroomVipAudiencesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is built unattached and added to parent only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(LayoutIdRes.fragment_liveroom_vip_audiences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveroomVipAudiencesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // One cast view fills both fields; nothing is looked up with findViewById.
        return new FragmentLiveroomVipAudiencesBinding((LibxSwipeRefreshLayout) rootView, (LibxSwipeRefreshLayout) rootView);
    }
}
