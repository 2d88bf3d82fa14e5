/*
 * Binds a layout whose FrameLayout root contains an avatar image, a name text view and a number
 * text view, looked up by id. inflate builds the root without attaching it, adds it to parent only
 * on request, and then passes it to bind. bind returns a binding only when all three children are
 * present. The ids match the other raising bindings; only the inflated layout resource differs.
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

public final class IncludeLayoutNationalflagRaisingRb2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LibxFrescoImageView idAvatarMiv;
    @NonNull
    public final MicoTextView idNameTv;
    @NonNull
    public final MicoTextView idNumTv;

    private IncludeLayoutNationalflagRaisingRb2Binding(@NonNull FrameLayout rootView,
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
    public static IncludeLayoutNationalflagRaisingRb2Binding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without container layout params, so the caller decides
        // where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutNationalflagRaisingRb2Binding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent) {
        // Attach is false so the parent only shapes layout params; a true attachToParent with a
        // null parent throws at addView.
        View root = inflater.inflate(LayoutIdRes.include_layout_nationalflag_raising_rb2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutNationalflagRaisingRb2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // Avatar, then name, then number: the first absent view in this order is the one named
            // in the exception.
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

            // Casting only here means a root of another type passes every lookup and then fails
            // with ClassCastException.
            return new IncludeLayoutNationalflagRaisingRb2Binding((FrameLayout) rootView, idAvatarMiv,
                    idNameTv, idNumTv);
        }
        // id still holds the id whose lookup caused the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
