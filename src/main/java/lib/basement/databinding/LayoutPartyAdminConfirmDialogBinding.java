/*
 * Binds a layout whose ConstraintLayout root holds four MicoTextViews, exposed as cancel, confirm,
 * content and title. Callers inflate the layout through either overload or pass an existing view
 * to bind. bind resolves the four views in that fixed order and builds the binding only when all
 * of them exist. The first missing view stops the lookups and throws.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutPartyAdminConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MicoTextView cancel;

    @NonNull
    public final MicoTextView confirm;

    @NonNull
    public final MicoTextView content;

    @NonNull
    public final MicoTextView title;

    private LayoutPartyAdminConfirmDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MicoTextView cancel,
            @NonNull MicoTextView confirm,
            @NonNull MicoTextView content,
            @NonNull MicoTextView title
    ) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPartyAdminConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPartyAdminConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and the inflater's attach flag stays false.
        // addView below attaches the view when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_party_admin_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPartyAdminConfirmDialogBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the message names the first absent
        // view. For example, with cancel and confirm present but content missing, id is content
        // when the exception is thrown, and title is never looked up.
        int id = IdRes.cancel;
        MicoTextView cancel = rootView.findViewById(id);
        if (cancel != null) {
            id = IdRes.confirm;
            MicoTextView confirm = rootView.findViewById(id);
            if (confirm != null) {
                id = IdRes.content;
                MicoTextView content = rootView.findViewById(id);
                if (content != null) {
                    id = IdRes.title;
                    MicoTextView title = rootView.findViewById(id);
                    if (title != null) {
                        // The root view must be a ConstraintLayout; any other root type throws
                        // ClassCastException here after all four lookups succeed.
                        return new LayoutPartyAdminConfirmDialogBinding((ConstraintLayout) rootView, cancel, confirm, content, title);
                    }
                }
            }
        }
        // The numeric id is converted to its resource name so the exception message identifies
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
