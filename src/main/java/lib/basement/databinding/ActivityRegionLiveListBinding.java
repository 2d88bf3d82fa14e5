/*
 * Gives typed access to the two children of the activity_region_live_list layout, a toolbar and a
 * fragment container FrameLayout, under a LinearLayout root. The inflate overloads inflate the
 * layout and call bind, which finds both children by id and throws if either is missing, so a
 * returned instance always has both set.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

public final class ActivityRegionLiveListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LibxToolbar idFixedToolbar;

    @NonNull
    public final FrameLayout idFragmentContainer;

    private ActivityRegionLiveListBinding(@NonNull LinearLayout rootView,
                                          @NonNull LibxToolbar idFixedToolbar,
                                          @NonNull FrameLayout idFragmentContainer) {
        this.rootView = rootView;
        this.idFixedToolbar = idFixedToolbar;
        this.idFragmentContainer = idFragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegionLiveListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is reassigned before each lookup so the error path below can name whichever one
            // was not found.
            id = IdRes.id_fixed_toolbar;
            LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
            if (idFixedToolbar == null) break missingId;

            id = IdRes.id_fragment_container;
            FrameLayout idFragmentContainer = (FrameLayout) rootView.findViewById(id);
            if (idFragmentContainer == null) break missingId;

            // Casting the root to LinearLayout throws ClassCastException if the bound view is
            // another type.
            return new ActivityRegionLiveListBinding((LinearLayout) rootView, idFixedToolbar,
                    idFragmentContainer);
        }
        // Reached only by a break. If id_fragment_container is absent, the message names it even
        // though the toolbar was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityRegionLiveListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegionLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent. The single-argument inflate passes null
        // and false, so it never attaches.
        View root = inflater.inflate(LayoutIdRes.activity_region_live_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
