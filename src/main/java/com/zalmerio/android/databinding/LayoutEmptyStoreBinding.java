/*
 * Binds the empty-store layout to a typed holder with one text view. inflate builds the view tree
 * from R.layout.layout_empty_store and passes the root to bind, which looks up the text view and
 * throws if it is absent.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.android.R;

import widget.ui.textview.MicoTextView;

public final class LayoutEmptyStoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MicoTextView idLivestoreEmptyTv;

    private LayoutEmptyStoreBinding(@NonNull LinearLayout rootView,
                                    @NonNull MicoTextView idLivestoreEmptyTv) {
        this.rootView = rootView;
        this.idLivestoreEmptyTv = idLivestoreEmptyTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyStoreBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout parameters without attaching the
        // view. When asked to, the root is attached separately afterward, so bind always receives
        // the inflated root itself.
        View root = inflater.inflate(R.layout.layout_empty_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyStoreBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump to one shared error path, with id still
        // holding the resource that was not found.
        missingId: {
            id = R.id.id_livestore_empty_tv;
            MicoTextView idLivestoreEmptyTv = rootView.findViewById(id);
            if (idLivestoreEmptyTv == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new LayoutEmptyStoreBinding((LinearLayout) rootView, idLivestoreEmptyTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
