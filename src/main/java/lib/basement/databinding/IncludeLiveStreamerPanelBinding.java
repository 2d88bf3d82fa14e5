/*
 * Binds the include_live_streamer_panel layout: a RelativeLayout root plus a follow animation
 * view, a decorated avatar, a LinearLayout and two text views, all exposed as final fields. The
 * inflate overloads create the layout and hand it to bind, and bind can also be called directly on
 * a view the caller already has. bind finds every child before the private constructor runs, so a
 * built instance never has a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class IncludeLiveStreamerPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView idLiveFollowIv;

  @NonNull
  public final DecorateAvatarImageView idLiveStreamerAvatarRiv;

  @NonNull
  public final LinearLayout idLiveStreamerLl;

  @NonNull
  public final MicoTextView idLiveStreamerNameTv;

  @NonNull
  public final MicoTextView idLiveViewerCountTv;

  private IncludeLiveStreamerPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView idLiveFollowIv,
      @NonNull DecorateAvatarImageView idLiveStreamerAvatarRiv,
      @NonNull LinearLayout idLiveStreamerLl, @NonNull MicoTextView idLiveStreamerNameTv,
      @NonNull MicoTextView idLiveViewerCountTv) {
    this.rootView = rootView;
    this.idLiveFollowIv = idLiveFollowIv;
    this.idLiveStreamerAvatarRiv = idLiveStreamerAvatarRiv;
    this.idLiveStreamerLl = idLiveStreamerLl;
    this.idLiveStreamerNameTv = idLiveStreamerNameTv;
    this.idLiveViewerCountTv = idLiveViewerCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveStreamerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveStreamerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's LayoutParams to the new root but
    // leaves attaching to the addView below. If attachToParent is true and parent is null, that
    // addView call throws.
    View root = inflater.inflate(LayoutIdRes.include_live_streamer_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveStreamerPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view in this
    // order. If both the avatar and the name view are absent, the error names only the avatar id.
    missingId: {
      id = IdRes.id_live_follow_iv;
      LottieAnimationView idLiveFollowIv = rootView.findViewById(id);
      if (idLiveFollowIv == null) {
        break missingId;
      }

      id = IdRes.id_live_streamer_avatar_riv;
      DecorateAvatarImageView idLiveStreamerAvatarRiv = rootView.findViewById(id);
      if (idLiveStreamerAvatarRiv == null) {
        break missingId;
      }

      id = IdRes.id_live_streamer_ll;
      LinearLayout idLiveStreamerLl = rootView.findViewById(id);
      if (idLiveStreamerLl == null) {
        break missingId;
      }

      id = IdRes.id_live_streamer_name_tv;
      MicoTextView idLiveStreamerNameTv = rootView.findViewById(id);
      if (idLiveStreamerNameTv == null) {
        break missingId;
      }

      id = IdRes.id_live_viewer_count_tv;
      MicoTextView idLiveViewerCountTv = rootView.findViewById(id);
      if (idLiveViewerCountTv == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout. Any other type throws ClassCastException even
      // though every child was found.
      return new IncludeLiveStreamerPanelBinding((RelativeLayout) rootView, idLiveFollowIv,
          idLiveStreamerAvatarRiv, idLiveStreamerLl, idLiveStreamerNameTv, idLiveViewerCountTv);
    }
    // This is reached only by a break; getResourceName turns the int id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
