/*
 * Binds the avatar-with-decoration layout, whose views are inflated straight into a required
 * parent. The parent then serves as the binding's root. Bind needs three image views, the
 * decoration, the avatar and the mark, found under whatever view it is given.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import java.util.Objects;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutAvatarWithDecorationBinding implements ViewBinding {
    /**
     * The root is a plain View because it is whatever view was passed to bind. When the binding
     * comes from inflate, this is the parent ViewGroup.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LibxFrescoImageView idAvatarDecorationMiv;

    @NonNull
    public final LibxFrescoImageView idUserAvatarMiv;

    @NonNull
    public final LibxFrescoImageView idUserMarkedMiv;

    private LayoutAvatarWithDecorationBinding(@NonNull View rootView, @NonNull LibxFrescoImageView idAvatarDecorationMiv, @NonNull LibxFrescoImageView idUserAvatarMiv, @NonNull LibxFrescoImageView idUserMarkedMiv) {
        this.rootView = rootView;
        this.idAvatarDecorationMiv = idAvatarDecorationMiv;
        this.idUserAvatarMiv = idUserAvatarMiv;
        this.idUserMarkedMiv = idUserMarkedMiv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, this one has no overload without a parent, because the layout's
     * views are attached to the parent as they are inflated.
     */
    @NonNull
    public static LayoutAvatarWithDecorationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with a NullPointerException whose message is "parent", before any inflation.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIdRes.layout_avatar_with_decoration, parent);
        // The parent is bound, not the inflated result, so the lookups search the parent's whole
        // subtree, including any views it already had.
        return bind(parent);
    }

    /**
     * Checks each required image view in order and reports the first one it cannot find by its
     * resource name.
     */
    @NonNull
    public static LayoutAvatarWithDecorationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.idAvatarDecorationMiv;
            LibxFrescoImageView idAvatarDecorationMiv = rootView.findViewById(id);
            if (idAvatarDecorationMiv == null) {
                break missingId;
            }

            id = IdRes.id_user_avatar_miv;
            LibxFrescoImageView idUserAvatarMiv = rootView.findViewById(id);
            if (idUserAvatarMiv == null) {
                break missingId;
            }

            id = IdRes.id_user_marked_miv;
            LibxFrescoImageView idUserMarkedMiv = rootView.findViewById(id);
            if (idUserMarkedMiv == null) {
                break missingId;
            }

            return new LayoutAvatarWithDecorationBinding(rootView, idAvatarDecorationMiv,
                    idUserAvatarMiv, idUserMarkedMiv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
