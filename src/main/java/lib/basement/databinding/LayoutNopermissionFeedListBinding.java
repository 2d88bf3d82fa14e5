/*
 * Binds a layout whose LibxLinearLayout root holds one MicoTextView, exposed as
 * idPermissionSetupBtn. Inflation through either inflate overload ends in bind. bind looks the
 * text view up by id and builds the binding only when it is found, otherwise it throws, so callers
 * never receive a binding with a null button.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

import widget.ui.textview.MicoTextView;

public final class LayoutNopermissionFeedListBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;

    @NonNull
    public final MicoTextView idPermissionSetupBtn;

    private LayoutNopermissionFeedListBinding(
            @NonNull LibxLinearLayout rootView,
            @NonNull MicoTextView idPermissionSetupBtn
    ) {
        this.rootView = rootView;
        this.idPermissionSetupBtn = idPermissionSetupBtn;
    }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNopermissionFeedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNopermissionFeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it generate layout params without adding the
        // view. addView below then attaches the view only when attachToParent is true, and that
        // case needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_nopermission_feed_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNopermissionFeedListBinding bind(@NonNull View rootView) {

        int id = IdRes.id_permission_setup_btn;
        MicoTextView idPermissionSetupBtn = rootView.findViewById(id);
        if (idPermissionSetupBtn != null) {
            // The root view must be a LibxLinearLayout; any other root type throws
            // ClassCastException on this cast.
            return new LayoutNopermissionFeedListBinding((LibxLinearLayout) rootView, idPermissionSetupBtn);
        }
        // The failing id is turned into its resource name, so the message identifies the missing
        // view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
