/*
 * Binds the presenter id strip: a LinearLayout root with an id text, a time text and a watermark
 * image. bind checks the three children in that order and throws naming the first one missing. The
 * root is passed twice, once as rootView and once as llLivePresenterId.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class IncludeLivePresenterIdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MicoTextView idLivePresenterId;

    @NonNull
    public final MicoTextView idLivePresenterTime;

    @NonNull
    public final ImageView imgLiveWatermark;

    /**
     * Same object as rootView, because bind passes the one cast root for both.
     */
    @NonNull
    public final LinearLayout llLivePresenterId;

    private IncludeLivePresenterIdBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView idLivePresenterId, @NonNull MicoTextView idLivePresenterTime, @NonNull ImageView imgLiveWatermark, @NonNull LinearLayout llLivePresenterId) {
        this.rootView = rootView;
        this.idLivePresenterId = idLivePresenterId;
        this.idLivePresenterTime = idLivePresenterTime;
        this.imgLiveWatermark = imgLiveWatermark;
        this.llLivePresenterId = llLivePresenterId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeLivePresenterIdBinding bind(@NonNull View view) {
        // Records the first missing id; for example, with the id text found and
        // id_live_presenter_time absent, the message names the time view and the watermark is
        // never searched.
        int id;
        MicoTextView idLivePresenterId = view.findViewById(IdRes.id_live_presenter_id);
        if (idLivePresenterId != null) {
            MicoTextView idLivePresenterTime = view.findViewById(IdRes.id_live_presenter_time);
            if (idLivePresenterTime != null) {
                ImageView imgLiveWatermark = view.findViewById(IdRes.img_live_watermark);
                if (imgLiveWatermark != null) {
                    // The root is cast only after all three children are found; a root that is not
                    // a LinearLayout throws ClassCastException.
                    LinearLayout llLivePresenterId = (LinearLayout) view;
                    return new IncludeLivePresenterIdBinding(llLivePresenterId, idLivePresenterId, idLivePresenterTime, imgLiveWatermark, llLivePresenterId);
                }
                id = IdRes.img_live_watermark;
            } else {
                id = IdRes.id_live_presenter_time;
            }
        } else {
            id = IdRes.id_live_presenter_id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static IncludeLivePresenterIdBinding inflate(@NonNull LayoutInflater inflater) {
        return IncludeLivePresenterIdBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLivePresenterIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; attachToParent alone decides whether the view is added, and
        // it needs a non-null parent when true.
        View view = inflater.inflate(LayoutIdRes.include_live_presenter_id, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return IncludeLivePresenterIdBinding.bind(view);
    }
}
