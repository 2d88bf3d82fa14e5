/*
 * Binds a layout whose LibxLinearLayout root holds a single LibxTextView, exposed as
 * idFailedRetryBtn. The inflate overloads build the view tree and pass it to bind. bind finds the
 * text view by id and throws if it is absent, so every binding that is returned holds a non-null
 * idFailedRetryBtn.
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
import libx.android.design.core.featuring.LibxTextView;

public final class LayoutNetErrorSimpleBinding implements ViewBinding {
    @NonNull
    private final LibxLinearLayout rootView;

    @NonNull
    public final LibxTextView idFailedRetryBtn;

    private LayoutNetErrorSimpleBinding(
            @NonNull LibxLinearLayout rootView,
            @NonNull LibxTextView idFailedRetryBtn
    ) {
        this.rootView = rootView;
        this.idFailedRetryBtn = idFailedRetryBtn;
    }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNetErrorSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNetErrorSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so it can provide layout params. The view is attached by
        // addView only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_net_error_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNetErrorSimpleBinding bind(@NonNull View rootView) {

        int id = IdRes.id_failed_retry_btn;
        LibxTextView idFailedRetryBtn = rootView.findViewById(id);
        if (idFailedRetryBtn != null) {
            // The root view is cast to LibxLinearLayout, so a layout with a different root type
            // throws ClassCastException here rather than returning a binding.
            return new LayoutNetErrorSimpleBinding((LibxLinearLayout) rootView, idFailedRetryBtn);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
