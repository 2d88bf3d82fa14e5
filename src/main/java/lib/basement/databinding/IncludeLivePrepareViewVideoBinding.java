/*
 * Wraps a layout rooted in a RelativeLayout that has no bound children, so the holder only gives
 * typed access to the root through getRoot.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import java.util.Objects;

public final class IncludeLivePrepareViewVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private IncludeLivePrepareViewVideoBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeLivePrepareViewVideoBinding bind(@NonNull View view) {
        // The only check: a null view throws NullPointerException with the message "rootView",
        // since there are no child ids to validate.
        Objects.requireNonNull(view, "rootView");
        // Any root that is not a RelativeLayout throws ClassCastException here.
        return new IncludeLivePrepareViewVideoBinding((RelativeLayout) view);
    }

    @NonNull
    public static IncludeLivePrepareViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return IncludeLivePrepareViewVideoBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLivePrepareViewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is added when attachToParent is true,
        // and a null parent then throws.
        View view = inflater.inflate(LayoutIdRes.include_live_prepare_view_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return IncludeLivePrepareViewVideoBinding.bind(view);
    }
}
