/*
 * Binds fragment_noble_privilege_show, a layout whose root is a FeaturedRecyclerView reachable
 * only through getRoot. inflate builds it unattached and adds it to parent on request. bind only
 * checks for null and casts the view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import widget.nice.rv.FeaturedRecyclerView;

public final class FragmentNoblePrivilegeShowBinding implements ViewBinding {
    @NonNull
    private final FeaturedRecyclerView rootView;

    private FragmentNoblePrivilegeShowBinding(@NonNull FeaturedRecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FeaturedRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoblePrivilegeShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoblePrivilegeShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(LayoutIdRes.fragment_noble_privilege_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoblePrivilegeShowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's top view is not a FeaturedRecyclerView.
        return new FragmentNoblePrivilegeShowBinding((FeaturedRecyclerView) rootView);
    }
}
