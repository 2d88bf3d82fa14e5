/*
 * Binds the common loading layout, whose root FrameLayout also serves as the idLoadingView field.
 * No child is looked up, so bind only checks for a null root and casts it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class LayoutCommonLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; it is set from the root in bind, not from a findViewById call.
     */
    @NonNull
    public final FrameLayout idLoadingView;

    private LayoutCommonLoadingBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout idLoadingView) {
        this.rootView = rootView;
        this.idLoadingView = idLoadingView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws at addView, since the inflater itself is
        // told not to attach.
        View root = inflater.inflate(LayoutIdRes.layout_common_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonLoadingBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would pass the cast and
        // be stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the loading view
        FrameLayout idLoadingView = (FrameLayout) rootView;

        return new LayoutCommonLoadingBinding((FrameLayout) rootView, idLoadingView
        );
    }
}
