/*
 * Binds a layout with a FrameLayout root and three children found by id: an avatar image, a name
 * text view and a number text view. inflate produces a detached root, adds it to the parent when
 * attachToParent is true, and then binds it. bind throws a NullPointerException naming the first
 * missing child instead of building a partial binding. Only the layout resource differs from the
 * other two raising bindings.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class IncludeLayoutNationalflagRaisingRb3Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LibxFrescoImageView idAvatarMiv;
    @NonNull
    public final MicoTextView idNameTv;
    @NonNull
    public final MicoTextView idNumTv;

    private IncludeLayoutNationalflagRaisingRb3Binding(@NonNull FrameLayout rootView,
                                                       @NonNull LibxFrescoImageView idAvatarMiv, @NonNull MicoTextView idNameTv,
                                                       @NonNull MicoTextView idNumTv) {
        this.rootView = rootView;
        this.idAvatarMiv = idAvatarMiv;
        this.idNameTv = idNameTv;
        this.idNumTv = idNumTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutNationalflagRaisingRb3Binding inflate(@NonNull LayoutInflater inflater) {
        // Root comes back with no parent and no container layout params; adding it to a view tree
        // is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutNationalflagRaisingRb3Binding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // parent here only provides layout params; attaching is done separately below, and it
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.include_layout_nationalflag_raising_rb3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutNationalflagRaisingRb3Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // Lookups go avatar, name, number, so if only id_num_tv is missing the two earlier
            // views are found and the error names id_num_tv.
            id = IdRes.id_avatar_miv;
            LibxFrescoImageView idAvatarMiv = rootView.findViewById(id);
            if (idAvatarMiv == null) {
                break missingId;
            }

            id = IdRes.id_name_tv;
            MicoTextView idNameTv = rootView.findViewById(id);
            if (idNameTv == null) {
                break missingId;
            }

            id = IdRes.id_num_tv;
            MicoTextView idNumTv = rootView.findViewById(id);
            if (idNumTv == null) {
                break missingId;
            }

            // The cast to FrameLayout comes after the lookups, so a root of the wrong type raises
            // ClassCastException here.
            return new IncludeLayoutNationalflagRaisingRb3Binding((FrameLayout) rootView, idAvatarMiv,
                    idNameTv, idNumTv);
        }
        // Reached only after a break; getResourceName turns the failing id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
