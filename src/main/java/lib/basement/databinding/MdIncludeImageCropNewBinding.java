/*
 * Follows the same pattern for the md_include_image_crop_new layout: a LinearLayout root with
 * close and confirm FrameLayouts, which bind finds after inflate builds the tree. It reads the
 * same two IDs as the other crop binding, so either layout must define both to bind successfully.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class MdIncludeImageCropNewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout idCloseFl;
    @NonNull
    public final FrameLayout idConfirmFl;
    @NonNull
    private final LinearLayout rootView;

    private MdIncludeImageCropNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idCloseFl, @NonNull FrameLayout idConfirmFl) {
        this.rootView = rootView;
        this.idCloseFl = idCloseFl;
        this.idConfirmFl = idConfirmFl;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MdIncludeImageCropNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The single-argument inflate passes a null parent and false, leaving the view detached. This
     * overload attaches only when asked, and then needs a non-null parent.
     */
    @NonNull
    public static MdIncludeImageCropNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.md_include_image_crop_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdIncludeImageCropNewBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. A null result skips the constructor and reaches the throw
        // carrying that ID.
        int id = IdRes.id_close_fl;
        FrameLayout idCloseFl = (FrameLayout) rootView.findViewById(id);
        if (idCloseFl != null) {
            id = IdRes.id_confirm_fl;
            FrameLayout idConfirmFl = (FrameLayout) rootView.findViewById(id);
            if (idConfirmFl != null) {
                // Casting the root demands a LinearLayout top view; any other root type fails with
                // ClassCastException.
                return new MdIncludeImageCropNewBinding((LinearLayout) rootView, idCloseFl, idConfirmFl);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
