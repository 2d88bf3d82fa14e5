/*
 * Binds a small LinearLayout layout with a rank text and a "more" icon to typed fields. inflate
 * creates the view tree and bind resolves the two children by id, throwing if either is missing.
 * The root doubles as the layoutLiveHoursRank field.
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

import libx.android.design.core.featuring.LibxImageView;

import widget.ui.textview.MicoTextView;

public final class IncludeLiveHoursRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * This is the same object as rootView, obtained by casting the root in bind.
     */
    @NonNull
    public final LinearLayout layoutLiveHoursRank;
    @NonNull
    public final MicoTextView liveHoursRank;
    @NonNull
    public final LibxImageView liveHoursTopPanelMoreIv;

    /**
     * The constructor is private; bind supplies views it has already checked for null.
     */
    private IncludeLiveHoursRankBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout layoutLiveHoursRank, @NonNull MicoTextView liveHoursRank, @NonNull LibxImageView liveHoursTopPanelMoreIv) {
        this.rootView = rootView;
        this.layoutLiveHoursRank = layoutLiveHoursRank;
        this.liveHoursRank = liveHoursRank;
        this.liveHoursTopPanelMoreIv = liveHoursTopPanelMoreIv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout. The cast in the first statement of the block throws
     * ClassCastException before any lookup runs.
     */
    @NonNull
    public static IncludeLiveHoursRankBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The block has two exits: a return when both views are found, or a break to the throw
        // below with id set to the failing lookup.
        missingId: {
            LinearLayout layoutLiveHoursRank = (LinearLayout) rootView;

            id = IdRes.live_hours_rank;
            MicoTextView liveHoursRank = rootView.findViewById(id);
            if (liveHoursRank == null) {
                break missingId;
            }

            id = IdRes.live_hours_top_panel_more_iv;
            LibxImageView liveHoursTopPanelMoreIv = rootView.findViewById(id);
            if (liveHoursTopPanelMoreIv == null) {
                break missingId;
            }

            return new IncludeLiveHoursRankBinding((LinearLayout) rootView, layoutLiveHoursRank,
                    liveHoursRank, liveHoursTopPanelMoreIv);
        }
        // If live_hours_rank is present but live_hours_top_panel_more_iv is not, this names the
        // latter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeLiveHoursRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLiveHoursRankBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the LinearLayout root that bind
        // casts. The parent, when given, only supplies layout params at this point.
        View root = inflater.inflate(LayoutIdRes.include_live_hours_rank, parent, false);
        // Attaching after inflation needs a non-null parent when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
