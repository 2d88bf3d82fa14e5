/*
 * Wraps layout_tips_return_to_top, whose root is a TipsShowLayout and which has no child views
 * bound. Both inflate overloads pass the new tree to bind, which null-checks the root and casts
 * it, so getRoot returns the root typed.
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

import widget.nice.common.tips.TipsShowLayout;

/**
 * 回到顶部提示条
 */
public final class LayoutTipsReturnToTopBinding implements ViewBinding {
    @NonNull
    private final TipsShowLayout rootView;

    private LayoutTipsReturnToTopBinding(@NonNull TipsShowLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TipsShowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTipsReturnToTopBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The root comes back detached, and the caller is responsible for adding it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTipsReturnToTopBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        final int idRoot = LayoutIdRes.layout_tips_return_to_top;
        // Inflating against the parent without attaching gives the root that parent's layout
        // params. addView runs only on request and then needs a non-null parent.
        View root = inflater.inflate(idRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTipsReturnToTopBinding bind(@NonNull View rootView) {
        // Fails with a NullPointerException labelled rootView on null, before the cast can throw
        // ClassCastException for a wrong root type.
        Objects.requireNonNull(rootView, "rootView");

        return new LayoutTipsReturnToTopBinding((TipsShowLayout) rootView);
    }
}
