/*
 * Wraps the bottom-bar root container layout, whose root is a FrameLayout with no child references
 * exposed, so the binding carries only that root. Both inflate overloads inflate the layout and
 * hand it to bind, which does no child lookups.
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

public final class LayoutBottombarRootContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutBottombarRootContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottombarRootContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottombarRootContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_bottombar_root_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottombarRootContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs the layout root to be a FrameLayout; any other root throws
        // ClassCastException.
        return new LayoutBottombarRootContainerBinding((FrameLayout) rootView);
    }
}
