/*
 * Wraps a layout whose root is a RegionHeaderView and exposes its grid view and "more" text view
 * as typed fields. Both inflate overloads inflate the layout and then hand the tree to bind, which
 * callers can also use directly on a view they already have. bind looks up each child by id and
 * throws if one is absent. The constructor is private and only bind calls it, so every binding it
 * returns holds non-null references.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.RegionHeaderView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;
import widget.ui.view.AutoFitGridView;

public final class LayoutHeaderDiscoverRegionBinding implements ViewBinding {
    @NonNull
    private final RegionHeaderView rootView;

    @NonNull
    public final AutoFitGridView idGridView;

    @NonNull
    public final MicoTextView idMoreTv;

    private LayoutHeaderDiscoverRegionBinding(@NonNull RegionHeaderView rootView, @NonNull AutoFitGridView idGridView, @NonNull MicoTextView idMoreTv) {
        this.rootView = rootView;
        this.idGridView = idGridView;
        this.idMoreTv = idMoreTv;
    }

    @Override
    @NonNull
    public RegionHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderDiscoverRegionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup drop to the shared error path below it. id is
        // assigned before each lookup, so after a failure it still holds the id that was not
        // found.
        missingId:
        {
            id = IdRes.id_grid_view;
            AutoFitGridView idGridView = (AutoFitGridView) rootView.findViewById(id);
            if (idGridView != null) {
                id = IdRes.id_more_tv;
                MicoTextView idMoreTv = (MicoTextView) rootView.findViewById(id);
                if (idMoreTv != null) {
                    return new LayoutHeaderDiscoverRegionBinding((RegionHeaderView) rootView, idGridView, idMoreTv);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so a missing grid reports
        // id_grid_view in the message instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHeaderDiscoverRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderDiscoverRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's XML layout parameters be built for that parent, while
        // passing false keeps the inflater from attaching it. The call therefore returns the
        // layout root itself, which is the view bind needs.
        View root = inflater.inflate(LayoutIdRes.layout_header_discover_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
