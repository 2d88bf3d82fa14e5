/*
 * Binds the world-gift layout, whose root is a WorldGiftBighornView, to typed references for its
 * background effect image, its background view and its message FrameLayout. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated view to bind.
 * Both paths end in bind, which resolves each child once and stores it in a final field. A binding
 * is built only when all three children are found, so its fields are never null after
 * construction.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalravik.bighorn.ui.view.WorldGiftBighornView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutBighornWorldgiftBinding implements ViewBinding {
    @NonNull
    private final WorldGiftBighornView rootView;

    @NonNull
    public final LibxFrescoImageView idBackgroundEffectIv;

    @NonNull
    public final View idBackgroundView;

    @NonNull
    public final FrameLayout idMsgContentFl;

    private LayoutBighornWorldgiftBinding(@NonNull WorldGiftBighornView rootView,
                                          @NonNull LibxFrescoImageView idBackgroundEffectIv,
                                          @NonNull View idBackgroundView,
                                          @NonNull FrameLayout idMsgContentFl) {
        this.rootView = rootView;
        this.idBackgroundEffectIv = idBackgroundEffectIv;
        this.idBackgroundView = idBackgroundView;
        this.idMsgContentFl = idMsgContentFl;
    }

    @NonNull
    @Override
    public WorldGiftBighornView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBighornWorldgiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBighornWorldgiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it. Attaching is
        // left false here and done by addView below, so with attachToParent true the parent must
        // be non-null.
        View root = inflater.inflate(LayoutIdRes.layout_bighorn_worldgift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBighornWorldgiftBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each lookup, so after a break it holds the ID of the first
            // child that was not found, and the exception names that child.
            id = IdRes.id_background_effect_iv;
            LibxFrescoImageView idBackgroundEffectIv = rootView.findViewById(id);
            if (idBackgroundEffectIv == null) {
                break missingId;
            }

            id = IdRes.id_background_view;
            View idBackgroundView = rootView.findViewById(id);
            if (idBackgroundView == null) {
                break missingId;
            }

            id = IdRes.id_msg_content_fl;
            FrameLayout idMsgContentFl = rootView.findViewById(id);
            if (idMsgContentFl == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a WorldGiftBighornView; any other
            // root type fails here with ClassCastException rather than with a missing-ID error.
            return new LayoutBighornWorldgiftBinding((WorldGiftBighornView) rootView, idBackgroundEffectIv,
                    idBackgroundView, idMsgContentFl);
        }
        // getResourceName gives the package:id/entry form, so a layout without id_msg_content_fl
        // fails with a message ending in id/id_msg_content_fl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
