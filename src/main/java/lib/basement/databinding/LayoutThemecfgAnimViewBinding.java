/*
 * Wraps layout_themecfg_anim_view, whose root is a SnowView with no child views exposed. inflate
 * builds the tree and bind just null-checks and casts the root, so getRoot returns the SnowView
 * typed.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import java.util.Objects;

import widget.ui.view.SnowView;

public final class LayoutThemecfgAnimViewBinding implements ViewBinding {
    @NonNull
    private final SnowView rootView;

    private LayoutThemecfgAnimViewBinding(@NonNull SnowView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SnowView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutThemecfgAnimViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutThemecfgAnimViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        final int idRoot = LayoutIdRes.layout_themecfg_anim_view;
        // attachToRoot stays false so the parent only shapes layout params. Attaching happens by
        // hand below and needs a non-null parent.
        View root = inflater.inflate(idRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutThemecfgAnimViewBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException here, and a root that is not a SnowView throws
        // ClassCastException at the cast.
        Objects.requireNonNull(rootView, "rootView");

        return new LayoutThemecfgAnimViewBinding((SnowView) rootView);
    }
}
