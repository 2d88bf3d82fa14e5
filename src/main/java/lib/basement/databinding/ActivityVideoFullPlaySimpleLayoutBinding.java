/*
 * Binds the activity_video_full_play_simple_layout views. inflate builds the tree from its layout
 * resource, and bind finds the swipe-close container and the video player by id. If either is
 * missing, bind fails at once; otherwise it stores both with the FrameLayout root. The fields are
 * final and set once in the private constructor, so a binding always holds the views found at bind
 * time.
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
import com.lanvalix.shortvideo.mediaplayer.ui.VideoPlaySimpleLayout;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ActivityVideoFullPlaySimpleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeCloseLayout idSwipeCloseView;

  @NonNull
  public final VideoPlaySimpleLayout idVideoPlayer;

  private ActivityVideoFullPlaySimpleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeCloseLayout idSwipeCloseView, @NonNull VideoPlaySimpleLayout idVideoPlayer) {
    this.rootView = rootView;
    this.idSwipeCloseView = idSwipeCloseView;
    this.idVideoPlayer = idVideoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFullPlaySimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the root comes back detached and its layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFullPlaySimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.activity_video_full_play_simple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFullPlaySimpleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order with the swipe-close view first, so if both views are
      // missing, the error names only this one.
      id = IdRes2.id_swipe_close_view;
      SwipeCloseLayout idSwipeCloseView = rootView.findViewById(id);
      if (idSwipeCloseView == null) {
        break missingId;
      }

      id = IdRes2.id_video_player;
      VideoPlaySimpleLayout idVideoPlayer = rootView.findViewById(id);
      if (idVideoPlayer == null) {
        break missingId;
      }

      return new ActivityVideoFullPlaySimpleLayoutBinding((FrameLayout) rootView, idSwipeCloseView, idVideoPlayer);
    }
    // Turns the numeric id into its resource name so the exception message shows which view is
    // missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
