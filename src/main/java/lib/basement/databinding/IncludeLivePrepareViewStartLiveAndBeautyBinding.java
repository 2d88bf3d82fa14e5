/*
 * Binds the row holding the publish button, two zoom texts and the beauty switch, all MicoTextView
 * under a LinearLayout root. bind looks them up in the order publish, zoom, small zoom, beauty
 * switch and throws naming the first one missing. inflate loads the layout and goes through bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class IncludeLivePrepareViewStartLiveAndBeautyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MicoTextView btnPublish;

    /**
     * A separate view from micoTextZoomSmall; each has its own id and both are required by bind.
     */
    @NonNull
    public final MicoTextView micoTextZoom;

    @NonNull
    public final MicoTextView micoTextZoomSmall;

    @NonNull
    public final MicoTextView tvBeautySwitch;

    private IncludeLivePrepareViewStartLiveAndBeautyBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView btnPublish, @NonNull MicoTextView micoTextZoom, @NonNull MicoTextView micoTextZoomSmall, @NonNull MicoTextView tvBeautySwitch) {
        this.rootView = rootView;
        this.btnPublish = btnPublish;
        this.micoTextZoom = micoTextZoom;
        this.micoTextZoomSmall = micoTextZoomSmall;
        this.tvBeautySwitch = tvBeautySwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeLivePrepareViewStartLiveAndBeautyBinding bind(@NonNull View view) {
        // Set on the first failed lookup; later lookups are skipped, so only one missing id is
        // ever reported.
        int id;
        MicoTextView btnPublish = view.findViewById(IdRes.btn_publish);
        if (btnPublish != null) {
            MicoTextView micoTextZoom = view.findViewById(IdRes.mico_text_zoom);
            if (micoTextZoom != null) {
                MicoTextView micoTextZoomSmall = view.findViewById(IdRes.mico_text_zoom_small);
                if (micoTextZoomSmall != null) {
                    MicoTextView tvBeautySwitch = view.findViewById(IdRes.tv_beauty_switch);
                    if (tvBeautySwitch != null) {
                        // The root is cast only after all four children are found; a root that is
                        // not a LinearLayout throws ClassCastException here.
                        return new IncludeLivePrepareViewStartLiveAndBeautyBinding((LinearLayout) view, btnPublish, micoTextZoom, micoTextZoomSmall, tvBeautySwitch);
                    }
                    id = IdRes.tv_beauty_switch;
                } else {
                    id = IdRes.mico_text_zoom_small;
                }
            } else {
                id = IdRes.mico_text_zoom;
            }
        } else {
            id = IdRes.btn_publish;
        }
        // For example, with btn_publish and mico_text_zoom found but mico_text_zoom_small absent,
        // id becomes mico_text_zoom_small, tv_beauty_switch is not checked, and the message names
        // the small zoom view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static IncludeLivePrepareViewStartLiveAndBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        return IncludeLivePrepareViewStartLiveAndBeautyBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLivePrepareViewStartLiveAndBeautyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation; the addView below runs only for
        // attachToParent true, which needs a non-null parent.
        View view = inflater.inflate(LayoutIdRes.include_live_prepare_view_start_live_and_beauty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return IncludeLivePrepareViewStartLiveAndBeautyBinding.bind(view);
    }
}
