/*
 * Wraps the live-prepare info layout, whose root is a RelativeLayout, and keeps direct references
 * to its cover image, title editor, info row and top line so callers never repeat the lookups.
 * Both inflate overloads load the layout and finish through bind. bind can also be called on a
 * view the caller already inflated. It resolves each required child once and builds a holder whose
 * fields never change afterwards.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoEditText;

public final class IncludeLivePrepareInfoNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LibxFrescoImageView liveCoverIv;

    /**
     * Not a separate child: bind assigns the cast root view here, so this is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout livePrepareViewTop;

    @NonNull
    public final MicoEditText liveTitle;

    @NonNull
    public final LinearLayout llLiveInfo;

    @NonNull
    public final View topLine;

    private IncludeLivePrepareInfoNewBinding(@NonNull RelativeLayout rootView, @NonNull LibxFrescoImageView liveCoverIv, @NonNull RelativeLayout livePrepareViewTop, @NonNull MicoEditText liveTitle, @NonNull LinearLayout llLiveInfo, @NonNull View topLine) {
        this.rootView = rootView;
        this.liveCoverIv = liveCoverIv;
        this.livePrepareViewTop = livePrepareViewTop;
        this.liveTitle = liveTitle;
        this.llLiveInfo = llLiveInfo;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeLivePrepareInfoNewBinding bind(@NonNull View view) {
        // Holds the id of the first child found missing, for the exception message; the success
        // path returns before this is read.
        int id;
        LibxFrescoImageView liveCoverIv = view.findViewById(IdRes.live_cover_iv);
        if (liveCoverIv != null) {
            // Reached only after the cover image is found; if the root is not a RelativeLayout,
            // the cast throws ClassCastException.
            RelativeLayout livePrepareViewTop = (RelativeLayout) view;
            MicoEditText liveTitle = view.findViewById(IdRes.live_title);
            if (liveTitle != null) {
                LinearLayout llLiveInfo = view.findViewById(IdRes.ll_live_info);
                if (llLiveInfo != null) {
                    View topLine = view.findViewById(IdRes.top_line);
                    if (topLine != null) {
                        return new IncludeLivePrepareInfoNewBinding((RelativeLayout) view, liveCoverIv, livePrepareViewTop, liveTitle, llLiveInfo, topLine);
                    }
                    id = IdRes.top_line;
                } else {
                    id = IdRes.ll_live_info;
                }
            } else {
                id = IdRes.live_title;
            }
        } else {
            id = IdRes.live_cover_iv;
        }
        // Lookups stop at the first null, in the order cover, title, info row, top line; for
        // example, with the cover found and live_title absent, id becomes live_title, the last two
        // views are never searched, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static IncludeLivePrepareInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return IncludeLivePrepareInfoNewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLivePrepareInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // adding it; adding happens below only on request, so parent must be non-null whenever
        // attachToParent is true.
        View view = inflater.inflate(LayoutIdRes.include_live_prepare_info_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return IncludeLivePrepareInfoNewBinding.bind(view);
    }
}
