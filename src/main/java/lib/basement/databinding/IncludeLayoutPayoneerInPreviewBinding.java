/*
 * Binds the preview include layout, holding only its LinearLayout root with no child lookups.
 * inflate builds the tree, adds it to a parent if asked, and passes it to bind, which checks for
 * null and casts.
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

public final class IncludeLayoutPayoneerInPreviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private IncludeLayoutPayoneerInPreviewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutPayoneerInPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is returned detached and its root layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutPayoneerInPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; attaching is done separately below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.include_layout_payoneer_in_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutPayoneerInPreviewBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast, which accepts null, and yield a binding
        // whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludeLayoutPayoneerInPreviewBinding((LinearLayout) rootView);
    }
}
