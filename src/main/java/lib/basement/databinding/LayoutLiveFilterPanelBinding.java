/*
 * Binds the filter panel, whose views are inflated straight into a caller-supplied parent, to a
 * RecyclerView and a switch tip text view. inflate requires the parent, adds the layout to it, and
 * then binds against the parent itself, which becomes the binding's root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import java.util.Objects;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveFilterPanelBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MicoTextView textSwitchTip;

    private LayoutLiveFilterPanelBinding(@NonNull View rootView,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull MicoTextView textSwitchTip) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.textSwitchTip = textSwitchTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveFilterPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null parent attaches the layout to it. The children
        // therefore end up under parent and are found by searching from it.
        inflater.inflate(LayoutIdRes.layout_live_filter_panel, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutLiveFilterPanelBinding bind(@NonNull View rootView) {
        // rootView is kept as a plain View with no cast, so any view containing both IDs can be
        // bound. The recyclerView ID is checked first, so it is named if both views are missing.
        int id = IdRes.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView != null) {
            id = IdRes.id_tv_switch_tip;
            MicoTextView textSwitchTip = rootView.findViewById(id);
            if (textSwitchTip != null) {
                return new LayoutLiveFilterPanelBinding(rootView, recyclerView, textSwitchTip);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
