/*
 * Binds the activity_report_choose layout, a LinearLayout root holding one RecyclerView, to typed
 * fields. inflate builds the layout and calls bind, which returns an instance only when the
 * RecyclerView is found and throws otherwise.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class ActivityReportChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityReportChooseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportChooseBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the only lookup, so the error path can only ever name recycler_view.
            id = IdRes.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) break missingId;

            // Casts the root to LinearLayout, which throws ClassCastException for a root of
            // another type.
            return new ActivityReportChooseBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityReportChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root. addView below attaches it when attachToParent is
        // true, and then needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.activity_report_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
