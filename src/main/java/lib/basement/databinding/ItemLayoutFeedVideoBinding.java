/*
 * Binds a feed item made of a video player view and an included sub-layout, under a LinearLayout
 * root. bind looks up the player first, then finds the include's root by its id. It hands that
 * root to LayoutFeedCardShareBinding.bind and stores the resulting nested binding. Callers reach
 * the included views through includeFeedCardShare.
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

import com.lanvalix.shortvideo.mediaplayer.ui.VideoPlayerLayout;

public final class ItemLayoutFeedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoPlayerLayout idFeedVideoView;

  /**
   * A whole nested binding rather than a view; the included layout's views are reached through it.
   */
  @NonNull
  public final LayoutFeedCardShareBinding includeFeedCardShare;

  private ItemLayoutFeedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull VideoPlayerLayout idFeedVideoView,
      @NonNull LayoutFeedCardShareBinding includeFeedCardShare) {
    this.rootView = rootView;
    this.idFeedVideoView = idFeedVideoView;
    this.includeFeedCardShare = includeFeedCardShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.item_layout_feed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFeedVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = IdRes.id_feed_video_view;
      VideoPlayerLayout idFeedVideoView = rootView.findViewById(id);
      if (idFeedVideoView == null) {
        break missingId;
      }

      // Looked up as a plain View because the nested binding's bind is what knows the include's
      // root type and children.
      id = IdRes.include_feed_card_share;
      View includeFeedCardShare = rootView.findViewById(id);
      if (includeFeedCardShare == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind, so it passes straight out of this
      // method. It is not turned into the missing-view message below.
      LayoutFeedCardShareBinding binding_includeFeedCardShare = LayoutFeedCardShareBinding.bind(includeFeedCardShare);

      return new ItemLayoutFeedVideoBinding((LinearLayout) rootView, idFeedVideoView,
          binding_includeFeedCardShare);
    }
    // Only the two ids checked in this method can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
