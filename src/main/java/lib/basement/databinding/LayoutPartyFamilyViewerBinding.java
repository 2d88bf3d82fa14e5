/*
 * Binds a FrameLayout-rooted layout that holds one LibxFrescoImageView. inflate creates the tree
 * and passes it to bind, which finds the image by id; if the image is absent, bind throws a
 * NullPointerException naming that id instead of returning a binding.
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

public final class LayoutPartyFamilyViewerBinding implements ViewBinding {
    @NonNull
    public final LibxFrescoImageView image;
    @NonNull
    private final FrameLayout rootView;

    private LayoutPartyFamilyViewerBinding(@NonNull FrameLayout frameLayout, @NonNull LibxFrescoImageView libxFrescoImageView) {
        this.rootView = frameLayout;
        this.image = libxFrescoImageView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPartyFamilyViewerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPartyFamilyViewerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that the inflated view, not the parent, reaches bind.
        View inflate = layoutInflater.inflate(LayoutIdRes.layout_party_family_viewer, viewGroup, false);
        // When the flag is true, the parent must be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutPartyFamilyViewerBinding bind(@NonNull View view) {
        int i = IdRes.id_iv_family;
        LibxFrescoImageView libxFrescoImageView = (LibxFrescoImageView) view.findViewById(i);
        if (libxFrescoImageView != null) {
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new LayoutPartyFamilyViewerBinding((FrameLayout) view, libxFrescoImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
