/*
 * Holds only the root FrameLayout of the records footer layout, because no child views are bound
 * by id.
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

public final class LayoutLiveRecordsFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutLiveRecordsFooterBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveRecordsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveRecordsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params while the root stays detached until the
        // explicit addView below; attachToParent true with a null parent fails there.
        View root = inflater.inflate(LayoutIdRes.layout_live_records_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveRecordsFooterBinding bind(@NonNull View rootView) {
        // An explicit null check despite @NonNull, so a null root fails with the message
        // "rootView" before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutLiveRecordsFooterBinding((FrameLayout) rootView);
    }
}
