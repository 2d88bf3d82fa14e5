/*
 * Binds the user-feeds header, whose root is a LinearLayout. It exposes a
 * FeedPostProgressHeaderView, a LibxFrescoImageView and a MicoTextView. The inflate overloads
 * inflate the layout and pass it to bind, which finds the three children in order. bind throws
 * with the missing view's resource name as soon as one lookup returns null, and only after all
 * three are found does it cast the root and construct the binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.feed.view.FeedPostProgressHeaderView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutHeaderUserFeedsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FeedPostProgressHeaderView idFeedPostingProgressView;

    @NonNull
    public final LibxFrescoImageView idHeaderBackgroundMiv;

    @NonNull
    public final MicoTextView idTapTipsTv;

    private LayoutHeaderUserFeedsBinding(@NonNull LinearLayout rootView, @NonNull FeedPostProgressHeaderView idFeedPostingProgressView, @NonNull LibxFrescoImageView idHeaderBackgroundMiv, @NonNull MicoTextView idTapTipsTv) {
        this.rootView = rootView;
        this.idFeedPostingProgressView = idFeedPostingProgressView;
        this.idHeaderBackgroundMiv = idHeaderBackgroundMiv;
        this.idTapTipsTv = idTapTipsTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderUserFeedsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check falls out of this block to the shared throw, and id still carries the
        // id of the view that was missing.
        missingId:
        {
            // The lookup order decides which missing view gets reported. If both the background
            // image and the tips text were missing, only id_header_background_miv would be named,
            // because the chain stops there.
            id = IdRes.id_feed_posting_progress_view;
            FeedPostProgressHeaderView idFeedPostingProgressView = (FeedPostProgressHeaderView) rootView.findViewById(id);
            if (idFeedPostingProgressView != null) {
                id = IdRes.id_header_background_miv;
                LibxFrescoImageView idHeaderBackgroundMiv = (LibxFrescoImageView) rootView.findViewById(id);
                if (idHeaderBackgroundMiv != null) {
                    id = IdRes.id_tap_tips_tv;
                    MicoTextView idTapTipsTv = (MicoTextView) rootView.findViewById(id);
                    if (idTapTipsTv != null) {
                        // The root is cast to LinearLayout last, so a root of another type fails
                        // with ClassCastException only once all children have been found.
                        return new LayoutHeaderUserFeedsBinding((LinearLayout) rootView, idFeedPostingProgressView, idHeaderBackgroundMiv, idTapTipsTv);
                    }
                }
            }
        }
        // Converts the id to its resource name so the exception message identifies the view by
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHeaderUserFeedsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderUserFeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters, and attaching is deferred to the next step so
        // that the returned view is the layout root.
        View root = inflater.inflate(LayoutIdRes.layout_header_user_feeds, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }
}
