/*
 * Binds the host-close layout: a ConstraintLayout root with two ImageViews, ivExit and ivMiniize.
 * inflate builds the tree and hands it to bind, which casts the root and then looks up the two
 * images in that order, throwing with the missing id's name if one is absent. The root is also
 * exposed as the public container field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutPartyHostCloseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView ivExit;
    @NonNull
    public final ImageView ivMiniize;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first two parameters always get the same object from bind, so container and the root
     * returned by getRoot are one view.
     */
    private LayoutPartyHostCloseBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.ivExit = imageView;
        this.ivMiniize = imageView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPartyHostCloseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPartyHostCloseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that the inflated root, not the parent, is passed to bind.
        View inflate = layoutInflater.inflate(LayoutIdRes.layout_party_host_close, viewGroup, false);
        // The parent must be non-null when the flag is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutPartyHostCloseBinding bind(@NonNull View view) {
        // This cast runs before either lookup, so a root of another type fails with
        // ClassCastException before any missing-child check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // If the exit image is absent, i still holds iv_exit when the checks fall through, and
        // iv_miniize is never looked up.
        int i = IdRes.iv_exit;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = IdRes.iv_miniize;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                // view and constraintLayout are the same reference, passed once as root and once
                // as container.
                return new LayoutPartyHostCloseBinding((ConstraintLayout) view, constraintLayout, imageView, imageView2);
            }
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
