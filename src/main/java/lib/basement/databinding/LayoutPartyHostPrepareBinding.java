/*
 * Binds the host-preparation layout, whose RelativeLayout root holds a title MicoEditText, four
 * ImageViews, a cover RelativeLayout, a LibxFrescoImageView thumbnail and a go-live MicoTextView.
 * inflate creates the tree and passes it to bind, which looks up eight children in a fixed order
 * and builds the binding only when all are found. The root is kept in two fields, the private
 * rootView_ and the public rootView, because the layout also names its root rootView.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;

public final class LayoutPartyHostPrepareBinding implements ViewBinding {
    @NonNull
    public final MicoEditText etTitle;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivShader;
    @NonNull
    public final RelativeLayout rlCover;
    /**
     * Private field behind getRoot; the trailing underscore keeps it apart from the public
     * rootView field, which holds the same object.
     */
    @NonNull
    private final RelativeLayout rootView_;
    /**
     * Public handle to the root; bind passes the same view for this field and for rootView_.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LibxFrescoImageView thumb;
    @NonNull
    public final MicoTextView tvGoLive;

    /**
     * The first and eighth parameters receive the same object from bind. The four ImageView
     * parameters are ordered add, camera, close, shader, so a swapped argument in bind would still
     * compile and would mislabel the views.
     */
    private LayoutPartyHostPrepareBinding(@NonNull RelativeLayout relativeLayout, @NonNull MicoEditText micoEditText, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull LibxFrescoImageView libxFrescoImageView, @NonNull MicoTextView micoTextView) {
        this.rootView_ = relativeLayout;
        this.etTitle = micoEditText;
        this.ivAdd = imageView;
        this.ivCamera = imageView2;
        this.ivClose = imageView3;
        this.ivShader = imageView4;
        this.rlCover = relativeLayout2;
        this.rootView = relativeLayout3;
        this.thumb = libxFrescoImageView;
        this.tvGoLive = micoTextView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        // Returns the private root, which is the same view as the public rootView field.
        return this.rootView_;
    }

    @NonNull
    public static LayoutPartyHostPrepareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPartyHostPrepareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that inflate returns the layout's root, which bind needs.
        View inflate = layoutInflater.inflate(LayoutIdRes.layout_party_host_prepare, viewGroup, false);
        // When the flag is true the parent must be non-null, since addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutPartyHostPrepareBinding bind(@NonNull View view) {
        // i is reassigned before each of the eight lookups so that the exception names the first
        // missing child. For example, if the shader image is absent, i holds iv_shader and
        // rl_cover is never searched.
        int i = IdRes.et_title;
        MicoEditText micoEditText = (MicoEditText) view.findViewById(i);
        if (micoEditText != null) {
            i = IdRes.iv_add;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = IdRes.iv_camera;
                ImageView imageView2 = (ImageView) view.findViewById(i);
                if (imageView2 != null) {
                    i = IdRes.iv_close;
                    ImageView imageView3 = (ImageView) view.findViewById(i);
                    if (imageView3 != null) {
                        i = IdRes.iv_shader;
                        ImageView imageView4 = (ImageView) view.findViewById(i);
                        if (imageView4 != null) {
                            i = IdRes.rl_cover;
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                            if (relativeLayout != null) {
                                // The root is cast only after the first six children were found,
                                // so a root that is not a RelativeLayout throws ClassCastException
                                // only in that case.
                                RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                i = IdRes.thumb;
                                LibxFrescoImageView libxFrescoImageView = (LibxFrescoImageView) view.findViewById(i);
                                if (libxFrescoImageView != null) {
                                    i = IdRes.tv_go_live;
                                    MicoTextView micoTextView = (MicoTextView) view.findViewById(i);
                                    if (micoTextView != null) {
                                        // relativeLayout2 appears twice, as the private root and
                                        // as the public rootView. relativeLayout, found by id,
                                        // becomes rlCover.
                                        return new LayoutPartyHostPrepareBinding(relativeLayout2, micoEditText, imageView, imageView2, imageView3, imageView4, relativeLayout, relativeLayout2, libxFrescoImageView, micoTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; the message uses the resource name of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
