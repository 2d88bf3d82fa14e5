/*
 * Binds the background-select layout, whose root must be a BGContainerLayout holding a cover image
 * and a refresh icon. Inflating ends in bind, which checks the cover first and then the refresh
 * icon, and throws NullPointerException naming the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.biz.image.bg.utils.BGContainerLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutBgSelectBinding implements ViewBinding {
    @NonNull
    private final BGContainerLayout rootView;

    @NonNull
    public final LibxFrescoImageView idCoverIv;

    @NonNull
    public final ImageView idRefreshIv;

    private LayoutBgSelectBinding(@NonNull BGContainerLayout rootView, @NonNull LibxFrescoImageView idCoverIv, @NonNull ImageView idRefreshIv) {
        this.rootView = rootView;
        this.idCoverIv = idCoverIv;
        this.idRefreshIv = idRefreshIv;
    }

    @Override
    @NonNull
    public BGContainerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBgSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to the parent with addView only when attachToParent is true, and a non-null
     * parent is needed in that case.
     */
    @NonNull
    public static LayoutBgSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.layout_bg_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view under rootView by id. The id left in the variable at a break is the one
     * named in the error.
     */
    @NonNull
    public static LayoutBgSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.idCoverIv;
            LibxFrescoImageView idCoverIv = rootView.findViewById(id);
            if (idCoverIv == null) {
                break missingId;
            }

            id = IdRes.idRefreshIv;
            ImageView idRefreshIv = rootView.findViewById(id);
            if (idRefreshIv == null) {
                break missingId;
            }

            // The root is cast to BGContainerLayout only after both lookups pass, so a root of
            // another type fails here with ClassCastException.
            return new LayoutBgSelectBinding((BGContainerLayout) rootView, idCoverIv, idRefreshIv);
        }
        // Converts the numeric id into its resource name so the message shows which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
