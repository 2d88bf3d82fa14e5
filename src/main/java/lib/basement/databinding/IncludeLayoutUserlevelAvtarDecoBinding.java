/*
 * Binds the user-level avatar decoration include layout: a LinearLayout root holding two image
 * views and a label text view, all required and found by ID. inflate builds the tree from the
 * layout resource, adds it to a parent if asked, and passes it to bind. bind checks the decoration
 * image, then the label, then the avatar image, and builds the binding only when all three exist.
 * Otherwise it throws with the first missing ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class IncludeLayoutUserlevelAvtarDecoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LibxFrescoImageView idAvatarDecoIv;

    @NonNull
    public final MicoTextView idLabelTextTv;

    @NonNull
    public final LibxFrescoImageView idUserAvatarIv;

    /**
     * Private; bind is its only caller and passes children already checked non-null.
     */
    private IncludeLayoutUserlevelAvtarDecoBinding(@NonNull LinearLayout rootView,
                                                   @NonNull LibxFrescoImageView idAvatarDecoIv,
                                                   @NonNull MicoTextView idLabelTextTv,
                                                   @NonNull LibxFrescoImageView idUserAvatarIv) {
        this.rootView = rootView;
        this.idAvatarDecoIv = idAvatarDecoIv;
        this.idLabelTextTv = idLabelTextTv;
        this.idUserAvatarIv = idUserAvatarIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutUserlevelAvtarDecoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is returned detached and its root layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutUserlevelAvtarDecoBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; a parent only supplies layout params,
        // and attaching happens through addView below.
        View root = inflater.inflate(LayoutIdRes.include_layout_userlevel_avtar_deco, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutUserlevelAvtarDecoBinding bind(@NonNull View rootView) {
        // id records the lookup in progress: if both the label and the avatar image are missing,
        // the break after the label lookup reports only the label's ID.
        int id;
        missingId:
        {
            id = IdRes.id_avatar_deco_iv;
            LibxFrescoImageView idAvatarDecoIv = rootView.findViewById(id);
            if (idAvatarDecoIv == null) {
                break missingId;
            }

            id = IdRes.id_label_text_tv;
            MicoTextView idLabelTextTv = rootView.findViewById(id);
            if (idLabelTextTv == null) {
                break missingId;
            }

            id = IdRes.id_user_avatar_iv;
            LibxFrescoImageView idUserAvatarIv = rootView.findViewById(id);
            if (idUserAvatarIv == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException for a non-LinearLayout root, and only
            // after all three children have been found.
            return new IncludeLayoutUserlevelAvtarDecoBinding((LinearLayout) rootView, idAvatarDecoIv,
                    idLabelTextTv, idUserAvatarIv);
        }
        // Reached only by a break; the failed ID's resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
