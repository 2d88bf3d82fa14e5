/*
 * Binds a layout with a FrameLayout root holding an avatar image, a name text view and a number
 * text view, each found by id. inflate creates the root detached from any parent, adds it when
 * attachToParent is true, and hands it to bind. bind checks all three children before building the
 * binding. The other two raising bindings in this package use the same three ids and differ only
 * in the layout resource they inflate.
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

public final class IncludeLayoutNationalflagRaisingRb1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LibxFrescoImageView idAvatarMiv;
    @NonNull
    public final MicoTextView idNameTv;
    @NonNull
    public final MicoTextView idNumTv;

    private IncludeLayoutNationalflagRaisingRb1Binding(@NonNull FrameLayout rootView,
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
    public static IncludeLayoutNationalflagRaisingRb1Binding inflate(@NonNull LayoutInflater inflater) {
        // Gives a root with no parent and no container layout params; the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutNationalflagRaisingRb1Binding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // parent only supplies layout params here; attaching waits for the check below, and
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(LayoutIdRes.include_layout_nationalflag_raising_rb1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutNationalflagRaisingRb1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // Checked in the order avatar, name, number; with both name and number absent, the
            // error names id_name_tv.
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

            // The FrameLayout cast runs only after all lookups pass, so a wrong root type throws
            // ClassCastException rather than the missing-view error.
            return new IncludeLayoutNationalflagRaisingRb1Binding((FrameLayout) rootView, idAvatarMiv,
                    idNameTv, idNumTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
