/*
 * Wraps the include_feed_create_card layout, whose FrameLayout root is the only view the binding
 * exposes. Both inflate overloads go through bind, which checks the root for null and casts it. No
 * child views are looked up, so binding cannot fail on a missing id.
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

@SuppressWarnings("all")
public final class IncludeFeedCreateCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private IncludeFeedCreateCardBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFeedCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFeedCreateCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.include_feed_create_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFeedCreateCardBinding bind(@NonNull View rootView) {
        // Needed because the cast below lets null through; a null argument gets a
        // NullPointerException with the message rootView instead of a binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludeFeedCreateCardBinding((FrameLayout) rootView);
    }
}
