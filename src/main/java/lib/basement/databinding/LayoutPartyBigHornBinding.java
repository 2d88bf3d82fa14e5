/*
 * Binds a layout whose FrameLayout root holds a single BigHornViewContainer, exposed as
 * bigHornViewContainer. Inflation through either overload ends in bind. bind finds the container
 * by id and returns a binding only when it exists, so the public field is never null on a binding
 * that was returned.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.bighorn.ui.view.BigHornViewContainer;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutPartyBigHornBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BigHornViewContainer bigHornViewContainer;

    private LayoutPartyBigHornBinding(
            @NonNull FrameLayout rootView,
            @NonNull BigHornViewContainer bigHornViewContainer
    ) {
        this.rootView = rootView;
        this.bigHornViewContainer = bigHornViewContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPartyBigHornBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPartyBigHornBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so it can generate layout params. The view is attached by
        // addView when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_party_big_horn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPartyBigHornBinding bind(@NonNull View rootView) {

        int id = IdRes.big_horn_view_container;
        BigHornViewContainer bigHornViewContainer = rootView.findViewById(id);
        if (bigHornViewContainer != null) {
            // The root view is cast to FrameLayout; a layout with any other root type throws
            // ClassCastException here.
            return new LayoutPartyBigHornBinding((FrameLayout) rootView, bigHornViewContainer);
        }
        // When the container is missing, its resource name is looked up so the thrown message
        // identifies it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
