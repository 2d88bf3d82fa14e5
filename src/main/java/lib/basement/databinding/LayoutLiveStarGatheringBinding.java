/*
 * Binds the star-gathering layout, which is inflated straight into a caller-supplied parent
 * instead of producing a standalone root. The inflated views become children of the parent, so
 * bind receives the parent itself and the binding's root is that parent. The gradient text view
 * and the Fresco icon are then found by id beneath it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.view.GradientTextViewV2;

public final class LayoutLiveStarGatheringBinding implements ViewBinding {
    /**
     * Typed as plain View because after inflate it is the caller's parent, whose type is not
     * fixed.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final GradientTextViewV2 idLsgvContentTv;

    @NonNull
    public final LibxFrescoImageView idLsgvIconMiv;

    private LayoutLiveStarGatheringBinding(@NonNull View rootView,
                                           @NonNull GradientTextViewV2 idLsgvContentTv,
                                           @NonNull LibxFrescoImageView idLsgvIconMiv) {
        this.rootView = rootView;
        this.idLsgvContentTv = idLsgvContentTv;
        this.idLsgvIconMiv = idLsgvIconMiv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveStarGatheringBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent and returns parent, so
        // there is no separate root to add or bind.
        inflater.inflate(LayoutIdRes.layout_live_star_gathering, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutLiveStarGatheringBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run content text first, then icon; the first one missing decides which id
            // the exception names.
            id = IdRes.id_lsgv_content_tv;
            GradientTextViewV2 idLsgvContentTv = rootView.findViewById(id);
            if (idLsgvContentTv != null) {
                id = IdRes.id_lsgv_icon_miv;
                LibxFrescoImageView idLsgvIconMiv = rootView.findViewById(id);
                if (idLsgvIconMiv != null) {
                    return new LayoutLiveStarGatheringBinding(rootView,
                            idLsgvContentTv, idLsgvIconMiv);
                }
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
