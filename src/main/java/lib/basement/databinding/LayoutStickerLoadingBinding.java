/*
 * Binds layout_sticker_loading, a RelativeLayout root that holds one required ImageView. The root
 * is also exposed as a second field. inflate creates the tree and calls bind, and bind throws if
 * the image view cannot be found.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutStickerLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStickerLoading;

    /**
     * Set to the same object as the root in bind, so this field and getRoot() return one
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlLoadingContainer;

    private LayoutStickerLoadingBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView ivStickerLoading,
                                        @NonNull RelativeLayout rlLoadingContainer) {
        this.rootView = rootView;
        this.ivStickerLoading = ivStickerLoading;
        this.rlLoadingContainer = rlLoadingContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStickerLoadingBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStickerLoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        final int idRoot = LayoutIdRes.layout_sticker_loading;
        // The parent is used for layout params only. Attaching happens below when requested, which
        // requires parent to be non-null.
        View root = inflater.inflate(idRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStickerLoadingBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labeled block with id still set, so the error names
        // that view.
        missingId:
        {
            id = IdRes.iv_sticker_loading;
            ImageView ivStickerLoading = rootView.findViewById(id);
            if (ivStickerLoading == null) {
                break missingId;
            }
            // No lookup is needed because the container is the root itself, cast to
            // RelativeLayout. A root of another type throws ClassCastException here.
            RelativeLayout rlLoadingContainer = (RelativeLayout) rootView;

            return new LayoutStickerLoadingBinding((RelativeLayout) rootView, ivStickerLoading, rlLoadingContainer);
        }
        // Converts the id to its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
