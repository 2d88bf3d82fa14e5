/*
 * Binds a layout whose root is a FrameLayout and exposes its one ListView. The inflate overloads
 * inflate the layout and pass it to bind. bind looks up the list by id, throws a
 * NullPointerException naming the id if it is absent, and otherwise casts the root and builds the
 * binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutIncomeChooseMonthBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView idListView;

    private LayoutIncomeChooseMonthBinding(@NonNull FrameLayout rootView, @NonNull ListView idListView) {
        this.rootView = rootView;
        this.idListView = idListView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIncomeChooseMonthBinding bind(@NonNull View rootView) {
        // Only one child is required, so a plain if replaces the labeled block used when several
        // lookups share one error path.
        int id = IdRes.id_list_view;
        ListView idListView = (ListView) rootView.findViewById(id);
        // findViewById returns null when neither the root nor any descendant has this id, and that
        // case is turned into an exception instead of a null field.
        if (idListView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to FrameLayout after the list is found, so a root of another type
        // throws ClassCastException at this point.
        return new LayoutIncomeChooseMonthBinding((FrameLayout) rootView, idListView);
    }

    @NonNull
    public static LayoutIncomeChooseMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIncomeChooseMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout parameters. Attaching is done separately, so bind gets
        // the layout root, and a true attachToParent requires a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_income_choose_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
