/*
 * Binds the top-distance tip layout, whose root is a LiveTopDistanceTip view holding two required
 * text views for city and distance. The inflate overloads build the root and hand it to bind. bind
 * looks up the city view and then the distance view by id, throwing on the first one not found and
 * naming it by its resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.toppanel.widget.LiveTopDistanceTip;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveTopDistanceBinding implements ViewBinding {
    @NonNull
    private final LiveTopDistanceTip rootView;

    @NonNull
    public final MicoTextView idCityTv;

    @NonNull
    public final MicoTextView idDistanceTv;

    private LayoutLiveTopDistanceBinding(@NonNull LiveTopDistanceTip rootView,
                                         @NonNull MicoTextView idCityTv,
                                         @NonNull MicoTextView idDistanceTv) {
        this.rootView = rootView;
        this.idCityTv = idCityTv;
        this.idDistanceTv = idDistanceTv;
    }

    @Override
    @NonNull
    public LiveTopDistanceTip getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveTopDistanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveTopDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only; attaching is left to the addView below, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.layout_live_top_distance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveTopDistanceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order matters for the error: when both views are absent, only id_city_tv is reported
            // because the lookups stop at the first miss.
            id = IdRes.id_city_tv;
            MicoTextView idCityTv = rootView.findViewById(id);
            if (idCityTv != null) {
                id = IdRes.id_distance_tv;
                MicoTextView idDistanceTv = rootView.findViewById(id);
                if (idDistanceTv != null) {
                    // The cast requires the root to be a LiveTopDistanceTip.
                    return new LayoutLiveTopDistanceBinding((LiveTopDistanceTip) rootView,
                            idCityTv, idDistanceTv);
                }
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
