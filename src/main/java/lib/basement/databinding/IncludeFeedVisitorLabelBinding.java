/*
 * Wraps the include_feed_visitor_label layout, whose root is a single MicoTextView exposed only
 * through getRoot. inflate builds that view, and bind checks it for null and casts it without
 * looking up any children.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

@SuppressWarnings("all")
public final class IncludeFeedVisitorLabelBinding implements ViewBinding {
    @NonNull
    private final MicoTextView rootView;

    private IncludeFeedVisitorLabelBinding(@NonNull MicoTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MicoTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFeedVisitorLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFeedVisitorLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes the returned view the label itself; with attachToParent true, parent
        // must be non-null for addView.
        View root = inflater.inflate(LayoutIdRes.include_feed_visitor_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeFeedVisitorLabelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a MicoTextView throws ClassCastException here; null never reaches
        // this cast because of the check above.
        return new IncludeFeedVisitorLabelBinding((MicoTextView) rootView);
    }
}
