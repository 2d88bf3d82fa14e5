/*
 * Wraps layout_shadow_guard_not_active, whose root is a ShadowFixLayout. No child views are looked
 * up, so getRoot is the only typed access it gives.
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

import widget.md.view.layout.ShadowFixLayout;

/**
 * 守护未激活
 */
public final class LayoutShadowGuardNotActiveBinding implements ViewBinding {
    @NonNull
    private final ShadowFixLayout rootView;

    private LayoutShadowGuardNotActiveBinding(@NonNull ShadowFixLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShadowFixLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShadowGuardNotActiveBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached. The caller adds getRoot() to a container later, and the root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShadowGuardNotActiveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        final int idRoot = LayoutIdRes.layout_shadow_guard_not_active;
        // Always inflates unattached, then attaches by hand when attachToParent is true; that path
        // throws NullPointerException if parent is null.
        View root = inflater.inflate(idRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShadowGuardNotActiveBinding bind(@NonNull View rootView) {
        // Rejects a null root before the cast. The cast then throws ClassCastException for any
        // root type other than ShadowFixLayout.
        Objects.requireNonNull(rootView, "rootView");

        return new LayoutShadowGuardNotActiveBinding((ShadowFixLayout) rootView);
    }
}
