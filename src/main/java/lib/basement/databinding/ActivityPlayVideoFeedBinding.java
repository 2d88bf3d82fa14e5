/*
 * Binds the activity_play_video_feed layout, a FrameLayout root holding a SwipeCloseLayout and a
 * VideoPlayer, to typed final fields. inflate builds and optionally attaches the tree, then bind
 * resolves both children by id and stores them with the root. A missing id makes bind throw and
 * name the absent view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.feed.widget.SwipeCloseLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.videoplayer.VideoPlayer;

public final class ActivityPlayVideoFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeCloseLayout idSwipeCloseView;

  @NonNull
  public final VideoPlayer idVideoPlayTv;

  private ActivityPlayVideoFeedBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeCloseLayout idSwipeCloseView, @NonNull VideoPlayer idVideoPlayTv) {
    this.rootView = rootView;
    this.idSwipeCloseView = idSwipeCloseView;
    this.idVideoPlayTv = idVideoPlayTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoFeedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If id_swipe_close_view is found but id_video_play_tv is not, id holds IdRes.id_video_play_tv
    // when the break fires, so the message names the player view.
    missingId: {
      id = IdRes.id_swipe_close_view;
      SwipeCloseLayout idSwipeCloseView = rootView.findViewById(id);
      if (idSwipeCloseView == null) {
        break missingId;
      }

      id = IdRes.id_video_play_tv;
      VideoPlayer idVideoPlayTv = rootView.findViewById(id);
      if (idVideoPlayTv == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a root of another type raises
      // ClassCastException here.
      return new ActivityPlayVideoFeedBinding((FrameLayout) rootView, idSwipeCloseView, idVideoPlayTv);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPlayVideoFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout params; parent must be non-null when
    // attachToParent is true, since the view is added to it directly.
    View root = inflater.inflate(LayoutIdRes.activity_play_video_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
