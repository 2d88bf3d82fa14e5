package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import widget.ui.view.MultiStatusLayout;

public final class LayoutMultiUserFeedsBinding implements ViewBinding {
    @NonNull
    private final MultiStatusLayout rootView;

    private LayoutMultiUserFeedsBinding(@NonNull MultiStatusLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MultiStatusLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMultiUserFeedsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMultiUserFeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_multi_user_feeds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMultiUserFeedsBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView. A root of any type other than
        // MultiStatusLayout fails on the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutMultiUserFeedsBinding((MultiStatusLayout) rootView);
    }
}
