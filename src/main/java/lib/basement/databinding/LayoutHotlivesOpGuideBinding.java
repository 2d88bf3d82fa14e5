/*
 * Binds a layout whose root is a LinearLayout and that exposes no child views, so the binding
 * holds only the root. bind checks for null and casts, and the inflate overloads inflate the
 * layout and pass it to bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

/** @noinspection ClassCanBeRecord*/
public final class LayoutHotlivesOpGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutHotlivesOpGuideBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHotlivesOpGuideBinding bind(@NonNull View rootView) {
        // There are no child lookups here that would dereference rootView, and casting null
        // succeeds. Without this check, a null argument would produce a binding whose getRoot
        // returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new LayoutHotlivesOpGuideBinding((LinearLayout) rootView);
    }

    @NonNull
    public static LayoutHotlivesOpGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHotlivesOpGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is not left to the inflater, so the returned view is this layout's root and
        // not the parent.
        View root = inflater.inflate(LayoutIdRes.layout_hotlives_op_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
