/*
 * Binds the views of a simple full-screen video player layout: seek bar, current and total time
 * text, start and pause buttons, surface and container frames, likes view, loading indicator and
 * thumbnail. inflate creates the layout from its resource and passes the root to bind, which
 * resolves twelve children by ID in a fixed order and stops at the first one that is absent. The
 * root must itself be a FrameLayout, and it is stored twice, as rootView and as
 * idVideoPlayRootView.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import com.lanvalix.md.feed.view.FeedLikesView;

import generated.res.IdRes2;
import generated.res.LayoutRes2;

import widget.ui.view.ProgressView;

public final class VideoFullPlaySimpleLayoutBinding implements ViewBinding {

    /**
     * Same object as idVideoPlayRootView; this is the reference returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SeekBar bottomSeekProgress;

    @NonNull
    public final TextView current;

    @NonNull
    public final FrameLayout idBottomContainer;

    @NonNull
    public final LinearLayout idBottomPlayLl;

    @NonNull
    public final FeedLikesView idFeedLikesView;

    @NonNull
    public final ImageView idStartOrPause;

    @NonNull
    public final ImageView idStartPlay;

    @NonNull
    public final FrameLayout idSurfaceContainer;

    @NonNull
    public final FrameLayout idVideoContainerView;

    /**
     * Not found by ID: bind assigns the root view itself to this field, so it always equals
     * rootView.
     */
    @NonNull
    public final FrameLayout idVideoPlayRootView;

    @NonNull
    public final ProgressView loading;

    @NonNull
    public final MicoImageView thumb;

    @NonNull
    public final TextView total;

    private VideoFullPlaySimpleLayoutBinding(@NonNull FrameLayout rootView,
                                             @NonNull SeekBar bottomSeekProgress, @NonNull TextView current,
                                             @NonNull FrameLayout idBottomContainer,
                                             @NonNull LinearLayout idBottomPlayLl,
                                             @NonNull FeedLikesView idFeedLikesView,
                                             @NonNull ImageView idStartOrPause, @NonNull ImageView idStartPlay,
                                             @NonNull FrameLayout idSurfaceContainer,
                                             @NonNull FrameLayout idVideoContainerView,
                                             @NonNull FrameLayout idVideoPlayRootView,
                                             @NonNull ProgressView loading, @NonNull MicoImageView thumb,
                                             @NonNull TextView total) {
        this.rootView = rootView;
        this.bottomSeekProgress = bottomSeekProgress;
        this.current = current;
        this.idBottomContainer = idBottomContainer;
        this.idBottomPlayLl = idBottomPlayLl;
        this.idFeedLikesView = idFeedLikesView;
        this.idStartOrPause = idStartOrPause;
        this.idStartPlay = idStartPlay;
        this.idSurfaceContainer = idSurfaceContainer;
        this.idVideoContainerView = idVideoContainerView;
        this.idVideoPlayRootView = idVideoPlayRootView;
        this.loading = loading;
        this.thumb = thumb;
        this.total = total;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoFullPlaySimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only so the root receives matching layout params; attachment is
     * done by hand afterwards and only when attachToParent is true. That case therefore requires a
     * non-null parent.
     */
    @NonNull
    public static VideoFullPlaySimpleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.video_full_play_simple_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoFullPlaySimpleLayoutBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so when a check breaks out of the labelled block
        // the throw below reports exactly that view. For example, if thumb is absent, id equals
        // IdRes2.thumb at the throw.
        int id;
        missingId: {
            id = IdRes2.bottom_seek_progress;
            SeekBar bottomSeekProgress = rootView.findViewById(id);
            if (bottomSeekProgress == null) {
                break missingId;
            }

            id = IdRes2.current;
            TextView current = rootView.findViewById(id);
            if (current == null) {
                break missingId;
            }

            id = IdRes2.id_bottom_container;
            FrameLayout idBottomContainer = rootView.findViewById(id);
            if (idBottomContainer == null) {
                break missingId;
            }

            id = IdRes2.id_bottom_play_ll;
            LinearLayout idBottomPlayLl = rootView.findViewById(id);
            if (idBottomPlayLl == null) {
                break missingId;
            }

            id = IdRes2.id_feed_likes_view;
            FeedLikesView idFeedLikesView = rootView.findViewById(id);
            if (idFeedLikesView == null) {
                break missingId;
            }

            id = IdRes2.id_start_or_pause;
            ImageView idStartOrPause = rootView.findViewById(id);
            if (idStartOrPause == null) {
                break missingId;
            }

            id = IdRes2.id_start_play;
            ImageView idStartPlay = rootView.findViewById(id);
            if (idStartPlay == null) {
                break missingId;
            }

            id = IdRes2.id_surface_container;
            FrameLayout idSurfaceContainer = rootView.findViewById(id);
            if (idSurfaceContainer == null) {
                break missingId;
            }

            id = IdRes2.id_video_container_view;
            FrameLayout idVideoContainerView = rootView.findViewById(id);
            if (idVideoContainerView == null) {
                break missingId;
            }

            // The root is used directly instead of being searched for, so this entry can never
            // trigger the missing-ID path. id is left unchanged here and is overwritten by the
            // next lookup before it can be reported.
            FrameLayout idVideoPlayRootView = (FrameLayout) rootView;

            id = IdRes2.loading;
            ProgressView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = IdRes2.thumb;
            MicoImageView thumb = rootView.findViewById(id);
            if (thumb == null) {
                break missingId;
            }

            id = IdRes2.total;
            TextView total = rootView.findViewById(id);
            if (total == null) {
                break missingId;
            }

            // Both the rootView and idVideoPlayRootView arguments refer to the same root, cast to
            // FrameLayout. A root of any other type fails with a ClassCastException, here or at
            // the earlier cast.
            return new VideoFullPlaySimpleLayoutBinding((FrameLayout) rootView, bottomSeekProgress,
                                                        current, idBottomContainer, idBottomPlayLl, idFeedLikesView,
                                                        idStartOrPause, idStartPlay, idSurfaceContainer,
                                                        idVideoContainerView, idVideoPlayRootView, loading, thumb, total);
        }
        // Converts the numeric ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
