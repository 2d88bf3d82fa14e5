/*
 * Binds a layout whose single view is its MultipleTextView root, with no child fields. The inflate
 * overloads inflate the layout and pass it to bind, which rejects null and casts the root to build
 * the binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import libx.android.design.core.multiple.MultipleTextView;

/** @noinspection ClassCanBeRecord*/
public final class LayoutHotlivesPolymericTabBinding implements ViewBinding {
    @NonNull
    private final MultipleTextView rootView;

    private LayoutHotlivesPolymericTabBinding(@NonNull MultipleTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MultipleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHotlivesPolymericTabBinding bind(@NonNull View rootView) {
        // Because bind performs no findViewById call on rootView, a null argument would otherwise
        // pass through the cast unchanged. This check makes it fail immediately with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root view of any other type throws ClassCastException instead of being wrapped.
        return new LayoutHotlivesPolymericTabBinding((MultipleTextView) rootView);
    }

    @NonNull
    public static LayoutHotlivesPolymericTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHotlivesPolymericTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters, and attaching is handled separately. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(LayoutIdRes.layout_hotlives_polymeric_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
