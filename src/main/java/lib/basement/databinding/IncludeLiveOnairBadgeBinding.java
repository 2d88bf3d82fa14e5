/*
 * Binds a LinearLayout badge and its viewer-count text view to typed fields. inflate creates the
 * views and bind checks for the single child, throwing if it is missing. The root itself is also
 * exposed as idLiveItemOnairLl.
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

public final class IncludeLiveOnairBadgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * This field and rootView hold the same view.
     */
    @NonNull
    public final LinearLayout idLiveItemOnairLl;
    @NonNull
    public final MicoTextView idOnairViewerNumTv;

    private IncludeLiveOnairBadgeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout idLiveItemOnairLl, @NonNull MicoTextView idOnairViewerNumTv) {
        this.rootView = rootView;
        this.idLiveItemOnairLl = idLiveItemOnairLl;
        this.idOnairViewerNumTv = idOnairViewerNumTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is cast to LinearLayout before the lookup, so a root of another type fails with
     * ClassCastException even if the child exists.
     */
    @NonNull
    public static IncludeLiveOnairBadgeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            LinearLayout idLiveItemOnairLl = (LinearLayout) rootView;

            // This is the only lookup, so a failure message can only name id_onair_viewer_num_tv.
            id = IdRes.id_onair_viewer_num_tv;MicoTextView idOnairViewerNumTv = rootView.findViewById(id);
            if (idOnairViewerNumTv == null) {
                break missingId;
            }

            return new IncludeLiveOnairBadgeBinding((LinearLayout) rootView, idLiveItemOnairLl,
                    idOnairViewerNumTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeLiveOnairBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLiveOnairBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is inflated unattached and then returned to bind; the parent only
        // supplies layout params.
        View root = inflater.inflate(LayoutIdRes.include_live_onair_badge, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
