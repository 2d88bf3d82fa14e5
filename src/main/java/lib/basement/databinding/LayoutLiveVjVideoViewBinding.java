/*
 * Binds a video container whose RelativeLayout root holds three custom views: a texture view for
 * the video, a gradient view, and an anchor game mode cover. inflate builds the layout and hands
 * its root to bind, which finds the three views by id in that order. If any one is absent, bind
 * throws a NullPointerException naming that view instead of returning a partly filled binding, so
 * every field is non-null once construction succeeds.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.LiveVideoGradientView;
import com.live.linkmic.view.AnchorGameModeCoverView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import com.live.service.zego.LiveTextureView;

public final class LayoutLiveVjVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnchorGameModeCoverView anchorGameModeCoverView;

  @NonNull
  public final LiveVideoGradientView liveVideoGradientView;

  @NonNull
  public final LiveTextureView liveVideoView;

  private LayoutLiveVjVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AnchorGameModeCoverView anchorGameModeCoverView,
      @NonNull LiveVideoGradientView liveVideoGradientView, @NonNull LiveTextureView liveVideoView) {
    this.rootView = rootView;
    this.anchorGameModeCoverView = anchorGameModeCoverView;
    this.liveVideoGradientView = liveVideoGradientView;
    this.liveVideoView = liveVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveVjVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveVjVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps attaching under the caller's control;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_live_vj_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveVjVideoViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the code after the labeled block can report
    // it.
    int id;
    // The block is left early on the first null lookup, so later views are not searched once one
    // is missing.
    missingId: {
      id = IdRes.anchor_game_mode_cover_view;
      AnchorGameModeCoverView anchorGameModeCoverView = (AnchorGameModeCoverView) rootView.findViewById(id);
      if (anchorGameModeCoverView == null) {
        break missingId;
      }

      id = IdRes.live_video_gradient_view;
      LiveVideoGradientView liveVideoGradientView = (LiveVideoGradientView) rootView.findViewById(id);
      if (liveVideoGradientView == null) {
        break missingId;
      }

      id = IdRes.live_video_view;
      LiveTextureView liveVideoView = (LiveTextureView) rootView.findViewById(id);
      if (liveVideoView == null) {
        break missingId;
      }

      // Only reached with all three views found; the root cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new LayoutLiveVjVideoViewBinding((RelativeLayout) rootView, anchorGameModeCoverView,
          liveVideoGradientView, liveVideoView);
    }
    // Looks up the readable resource name for the missing id so the thrown message says which of
    // the three views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
