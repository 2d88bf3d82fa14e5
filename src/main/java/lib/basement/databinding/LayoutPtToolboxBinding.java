/*
 * Wraps the toolbox layout, whose root is a FrameLayout, and exposes its one RecyclerView as a
 * field. Callers either use an inflate overload, which always ends in bind, or call bind on a view
 * they already have. bind looks the list up by ID and throws a NullPointerException naming the ID
 * if it is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutPtToolboxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private LayoutPtToolboxBinding(@NonNull FrameLayout rootView,
        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPtToolboxBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives each failed lookup one shared error path, and id keeps the ID
        // last tried so the message can name it.
        missingId: {
            id = IdRes.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new LayoutPtToolboxBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPtToolboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPtToolboxBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attaching is done below instead, so a true flag with a null
        // parent fails on addView.
        View root = inflater.inflate(LayoutIdRes.layout_pt_toolbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
