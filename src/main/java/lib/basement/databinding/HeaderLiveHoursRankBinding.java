/*
 * Binds the header_live_hours_rank layout, whose LinearLayout root holds one required text view,
 * tvRankTitle. The inflate overloads create the root and pass it to bind. bind finds the title by
 * id, or throws a NullPointerException that names tv_rank_title when the title is absent.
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

@SuppressWarnings("all")
public final class HeaderLiveHoursRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MicoTextView tvRankTitle;

    private HeaderLiveHoursRankBinding(@NonNull LinearLayout rootView,
            @NonNull MicoTextView tvRankTitle) {
        this.rootView = rootView;
        this.tvRankTitle = tvRankTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderLiveHoursRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderLiveHoursRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.header_live_hours_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderLiveHoursRankBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // With only one lookup, a failed bind always reports tv_rank_title.
            id = IdRes.tv_rank_title;
            MicoTextView tvRankTitle = rootView.findViewById(id);
            if (tvRankTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after the
            // title was already found.
            return new HeaderLiveHoursRankBinding((LinearLayout) rootView, tvRankTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
