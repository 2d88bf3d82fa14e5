/*
 * Binds a layout that inflates straight into a given parent and exposes two typed children, an
 * action text view and a LocalVideoView, found by id under that parent. inflate adds the layout's
 * views to the parent and then runs bind on the parent, so getRoot returns the caller's container.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import base.widget.view.LocalVideoView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import java.util.Objects;

import libx.android.design.core.featuring.LibxTextView;

public final class IncludeLayoutLoadOptVideoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LibxTextView idLoadActionBtn;
    @NonNull
    public final LocalVideoView idLoadVideoView;

    private IncludeLayoutLoadOptVideoBinding(@NonNull View rootView,
                                             @NonNull LibxTextView idLoadActionBtn, @NonNull LocalVideoView idLoadVideoView) {
        this.rootView = rootView;
        this.idLoadActionBtn = idLoadActionBtn;
        this.idLoadVideoView = idLoadVideoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutLoadOptVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // The text view is looked up first, so when both views are absent the error names
            // id_load_action_btn.
            id = IdRes.id_load_action_btn;
            LibxTextView idLoadActionBtn = rootView.findViewById(id);
            if (idLoadActionBtn == null) {
                break missingId;
            }

            id = IdRes.id_load_video_view;
            LocalVideoView idLoadVideoView = rootView.findViewById(id);
            if (idLoadVideoView == null) {
                break missingId;
            }

            return new IncludeLayoutLoadOptVideoBinding(rootView, idLoadActionBtn, idLoadVideoView);
        }
        // id still holds the id whose lookup failed when the break left the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeLayoutLoadOptVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent) {
        // A null parent is rejected here, before inflation, because the views are bound from the
        // parent itself.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIdRes.include_layout_load_opt_video, parent);
        return IncludeLayoutLoadOptVideoBinding.bind(parent);
    }
}
