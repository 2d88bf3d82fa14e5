/*
 * Wraps layout_shadow_guard_active, whose root is a ShadowFixLayout with no child views exposed,
 * so the binding only gives typed access to that root through getRoot.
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
 * 守护生效
 */
public final class LayoutShadowGuardActiveBinding implements ViewBinding {
    @NonNull
    private final ShadowFixLayout rootView;

    private LayoutShadowGuardActiveBinding(@NonNull ShadowFixLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShadowFixLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShadowGuardActiveBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShadowGuardActiveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        final int idRoot = LayoutIdRes.layout_shadow_guard_active;
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params for that parent. addView attaches the root only when asked, and in that case the
        // parent must not be null.
        View root = inflater.inflate(idRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShadowGuardActiveBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView. A root
        // that is not a ShadowFixLayout fails at the cast below.
        Objects.requireNonNull(rootView, "rootView");

        return new LayoutShadowGuardActiveBinding((ShadowFixLayout) rootView);
    }
}
