/*
 * Binds the theme pendant layout, whose root is a LibxFrameLayout containing one required Fresco
 * background image. Each inflate path ends in bind, which searches the root for the image by id
 * and either builds the binding or throws naming the missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutLiveThemePendantBinding implements ViewBinding {
    @NonNull
    private final LibxFrameLayout rootView;

    @NonNull
    public final LibxFrescoImageView mivBackground;

    private LayoutLiveThemePendantBinding(@NonNull LibxFrameLayout rootView,
                                          @NonNull LibxFrescoImageView mivBackground) {
        this.rootView = rootView;
        this.mivBackground = mivBackground;
    }

    @Override
    @NonNull
    public LibxFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveThemePendantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveThemePendantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, using parent's layout params; it is added to parent only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(LayoutIdRes.layout_live_theme_pendant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveThemePendantBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Stored before the lookup so the error message after the block names the id that was
            // not found.
            id = IdRes.miv_background;
            LibxFrescoImageView mivBackground = rootView.findViewById(id);
            if (mivBackground != null) {

                // A root of any type other than LibxFrameLayout throws ClassCastException here.
                return new LayoutLiveThemePendantBinding((LibxFrameLayout) rootView, mivBackground);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
